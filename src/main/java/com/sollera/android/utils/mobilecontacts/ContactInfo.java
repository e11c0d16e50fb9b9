package com.sollera.android.utils.mobilecontacts;

import java.util.ArrayList;
import java.util.List;

/**
 * One address-book contact: the name and its phone numbers.
 */
public class ContactInfo {
    public String name;
    public List<String> phones = new ArrayList<>();

    public ContactInfo(String name) {
        this.name = name;
    }
}
