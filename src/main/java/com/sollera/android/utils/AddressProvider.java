package com.sollera.android.utils;

import com.sollera.android.model.CityAreaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The province → city → county tree that the address dialog offers, from the server's area list.
 */
public class AddressProvider {

    /** One province, city, county or street of the tree. */
    public static class Area {
        public final String name;
        public final List<Area> children = new ArrayList<>();

        public Area(String name) {
            this.name = name;
        }
    }

    private final List<Area> provinces = new ArrayList<>();

    public AddressProvider(List<CityAreaEntity.ResultEntity> areas) {
        if (areas != null) {
            for (CityAreaEntity.ResultEntity entity : areas) {
                provinces.add(toArea(entity));
            }
        }
    }

    private static Area toArea(CityAreaEntity.ResultEntity entity) {
        Area area = new Area(entity.getName());
        if (entity.getChildren() != null) {
            for (CityAreaEntity.ResultEntity child : entity.getChildren()) {
                area.children.add(toArea(child));
            }
        }
        return area;
    }

    public List<Area> provinces() {
        return provinces;
    }
}
