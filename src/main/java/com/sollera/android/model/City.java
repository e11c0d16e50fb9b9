/*
 * Jackson-bound city record with chainable setters, ordered for an index-letter list by its
 * sortLetter. Setting city_py derives sortLetter from its first character. compareTo then places
 * "@" entries first, "#" entries last and the rest alphabetically.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 城市
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class City extends BaseEntity implements Comparable<City> {

    private String id;
    private String area;//北京市 广州市等
    private String city_py; //首字母 A
    private String city_pinyin;
    private String sortLetter;//显示数据拼音的首字母
    private boolean is_popular_city;
    private boolean is_shou_qi;
    private boolean isHitchhikingFollow;//是否已收藏 搭顺风车

    public String getId() {
        return id;
    }

    public City setId(String id) {
        this.id = id;
        return this;
    }

    public String getArea() {
        return area;
    }

    public City setArea(String area) {
        this.area = area;
        return this;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public String getCity_py() {
        return city_py;
    }

    /**
     * Both sortLetter values must be non-null, or this throws NullPointerException. Equal letters
     * give 0. "@" on this side or "#" on the other gives -1, so "@" vs "B" is -1 and "B" vs "#" is
     * -1. "#" on this side or "@" on the other gives 1. Otherwise plain string order applies, so
     * "A" vs "C" is negative.
     */
    @Override
    public int compareTo(City city) {
        if (getSortLetter().equals(city.getSortLetter())) {
            return 0;
        } else if (getSortLetter().equals("@")
                || city.getSortLetter().equals("#")) {
            return -1;
        } else if (getSortLetter().equals("#")
                || city.getSortLetter().equals("@")) {
            return 1;
        } else {
            return getSortLetter().compareTo(city.getSortLetter());
        }
    }

    public String getCity_pinyin() {
        return city_pinyin;
    }

    public City setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
        return this;
    }

    /**
     * Also overwrites sortLetter with the uppercased first character, so "beijing" gives "B". A
     * null value throws NullPointerException and an empty one throws
     * StringIndexOutOfBoundsException. A later setSortLetter call replaces the derived letter.
     */
    public City setCity_py(String city_py) {
        this.city_py = city_py;
        setSortLetter(city_py.substring(0, 1).toUpperCase());
        return this;
    }

    public City setCity_pinyin(String city_pinyin) {
        this.city_pinyin = city_pinyin;
        return this;
    }

    public boolean is_popular_city() {
        return is_popular_city;
    }

    public void setIs_popular_city(boolean popular_city) {
        is_popular_city = popular_city;
    }

    public boolean is_shou_qi() {
        return is_shou_qi;
    }

    public void setIs_shou_qi(boolean is_shou_qi) {
        this.is_shou_qi = is_shou_qi;
    }

    public boolean isHitchhikingFollow() {
        return isHitchhikingFollow;
    }

    public void setHitchhikingFollow(boolean hitchhikingFollow) {
        isHitchhikingFollow = hitchhikingFollow;
    }
}
