/*
 * Sends SMS messages and reads the device contacts into simple maps. getAllContactInfo walks the
 * RawContacts table and, for each raw contact id, queries the Data table for that contact's rows,
 * keeping the phone numbers and the structured name. Both operations need the matching runtime
 * permissions, and the queries go through the ContentResolver of AppCommon.CONTEXT.
 */
package com.galdatec.common.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.telephony.SmsManager;

import com.galdatec.common.app.AppCommon;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PhoneUtils {

    public static void sendMsg(@NonNull String phone, @NonNull String msg) {
        // No sent or delivery PendingIntents are passed, so the caller learns nothing about the
        // outcome.
        SmsManager.getDefault().sendTextMessage(phone, null, msg, null, null);
    }

    @NonNull
    public static List<Map<String, String>> getAllContactInfo() {
        // 1、获得ContentResolver实例
        List<Map<String, String>> infos = new ArrayList<>();
        ContentResolver cr = AppCommon.CONTEXT.getContentResolver();

        // 2、RawContacts表和Data表的Uri
        Uri raw_contacts_uri = Uri.parse("content://com.android.contacts/raw_contacts");
        Uri data_uri = Uri.parse("content://com.android.contacts/data");

        // 3、从RawContacts表取raw_contact的_id，再按raw_contact_id在Data表中查询号码和姓名
        Cursor raw_contacts_cursor = cr.query(raw_contacts_uri, new String[] { ContactsContract.RawContacts._ID }, null, null, null);
        // A null cursor from the provider yields an empty list.
        if (raw_contacts_cursor == null) {
            return infos;
        }
        try {
            while (raw_contacts_cursor.moveToNext()) {
                String raw_contact_id = raw_contacts_cursor.getString(0);
                // Ids that BaseUtils.isEmpty rejects produce no entry.
                if (BaseUtils.isEmpty(raw_contact_id)) {
                    continue;
                }
                String phoneNum = null;
                String name = null;

                Cursor data_cursor = cr.query(data_uri, new String[]{ ContactsContract.Data.DATA1,ContactsContract.Data.MIMETYPE },
                        ContactsContract.Data.RAW_CONTACT_ID + "=?",
                        new String[]{ raw_contact_id }, null);
                // A null data cursor skips this contact entirely.
                if (data_cursor == null) {
                    continue;
                }
                while(data_cursor.moveToNext()) {
                    String data = data_cursor.getString(0);
                    String type = data_cursor.getString(1);
                    // Rows that BaseUtils.notEmpty rejects for the value and MIME type are
                    // skipped.
                    if (!BaseUtils.notEmpty(data, type)){
                        continue;
                    }
                    if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(type)) {
                        String phone = data.replaceAll("", "");
                        // Several phone rows are joined with commas: "123" then "456" gives
                        // "123,456".
                        phoneNum = BaseUtils.notEmpty(phoneNum) ? phoneNum + "," + phone: phone;
                    } else if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(type)) {
                        // If there are several name rows, the last one read wins.
                        name = data;
                    }
                }
                // 4、保存该联系人的号码和姓名
                Map<String, String> info = new ArrayMap<>();
                info.put("phone", phoneNum);
                info.put("name", name);
                infos.add(info);
                data_cursor.close();
            }
        } finally {
            // The outer cursor is closed in finally, even if a nested query throws.
            raw_contacts_cursor.close();
        }
        return infos;
    }
}
