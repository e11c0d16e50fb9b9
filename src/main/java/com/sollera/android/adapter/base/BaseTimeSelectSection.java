/*
 * Wraps either a section header title or a single BaseTimeSelectEntity day, so both can sit in one
 * list for BaseTimeSelectAdapter.
 */
package com.sollera.android.adapter.base;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.sollera.android.model.BaseTimeSelectEntity;

public class BaseTimeSelectSection extends SectionEntity<BaseTimeSelectEntity> {

    public BaseTimeSelectSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public BaseTimeSelectSection(BaseTimeSelectEntity baseTimeSelectEntity) {
        super(baseTimeSelectEntity);
    }
}
