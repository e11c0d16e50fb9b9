/*
 * Reads every phone row of the contacts provider and merges the rows into one entry per contact
 * id, in first-seen order. It then buckets the entries by letter in a sorted map and flattens the
 * map into a header row followed by that group's contacts. A failed query is printed and whatever
 * was read so far is still grouped, so the list can be empty but is never null.
 */
package com.sollera.android.utils.mobilecontacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.sollera.android.activity.personal.recommend.MobileContactSection;
import com.sollera.android.utils.ExceptionUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the phone's address book into list rows: contacts grouped under the first letter of their
 * name's pinyin (A–Z, "#" for the rest), each group under a header row.
 */
public class ContactUtils {

    public static List<MobileContactSection> getMobileContactSections(Context context) {
        Map<String, ContactInfo> contacts = new LinkedHashMap<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection order: id, display name, number.
                String id = cursor.getString(0);
                String name = cursor.getString(1);
                String number = cursor.getString(2);
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                ContactInfo info = contacts.get(id);
                if (info == null) {
                    // A contact without a display name is listed under its first number.
                    info = new ContactInfo(TextUtils.isEmpty(name) ? number : name);
                    contacts.put(id, info);
                }
                // Keeps digits and "+", then drops a leading +86 or 0086. For example, "+86
                // 123-4567" becomes "+861234567" and then "1234567", so one number written two
                // ways is stored once.
                String phone = number.replaceAll("[^0-9+]", "").replaceFirst("^(\\+86|0086)", "");
                if (!info.phones.contains(phone)) {
                    info.phones.add(phone);
                }
            }
        } catch (Exception e) {
            ExceptionUtils.print(e);
        }

        TreeMap<String, List<ContactInfo>> groups = new TreeMap<>((a, b) -> {
            if (a.equals(b)) {
                return 0;
            }
            // Letters sort alphabetically and "#" always sorts after them; equal keys return 0
            // first so a letter finds its own group.
            return "#".equals(a) ? 1 : "#".equals(b) ? -1 : a.compareTo(b);
        });
        for (ContactInfo info : contacts.values()) {
            String letter = firstLetter(info.name);
            List<ContactInfo> group = groups.get(letter);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(letter, group);
            }
            group.add(info);
        }
        List<MobileContactSection> sections = new ArrayList<>();
        for (Map.Entry<String, List<ContactInfo>> entry : groups.entrySet()) {
            sections.add(new MobileContactSection(true, entry.getKey()));
            for (ContactInfo info : entry.getValue()) {
                sections.add(new MobileContactSection(info));
            }
        }
        return sections;
    }

    private static String firstLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        // Only the first character is converted; a result that does not start with A–Z after
        // upper-casing files under "#".
        String pinyin = Pinyin.toPinyin(name.charAt(0));
        char c = pinyin.isEmpty() ? '#' : pinyin.toUpperCase(Locale.US).charAt(0);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
