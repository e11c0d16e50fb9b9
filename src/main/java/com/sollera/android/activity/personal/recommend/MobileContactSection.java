/*
 * Wraps one ContactInfo as a row of a sectioned list, or builds a header row that carries only a
 * title string when isHeader is true.
 */
package com.sollera.android.activity.personal.recommend;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.sollera.android.utils.mobilecontacts.ContactInfo;

public class MobileContactSection extends SectionEntity<ContactInfo> {

    public MobileContactSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MobileContactSection(ContactInfo contactInfo) {
        super(contactInfo);
    }

}
