/*
 * Reads a picked contact's name and phone number from the Uri that a contact picker returns. The
 * first query reads whatever name, number and id columns the Uri offers. If no number came back
 * but an id did, a second query reads that contact's first phone row. Values that cannot be read
 * stay empty strings, and the number has its spaces and hyphens stripped.
 */
package com.calbevik.hfdlib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * 读取从通讯录选中的联系人
 */
public class AddressBookUtils {

    /**
     * @param uri 通讯录选择返回的联系人或电话 Uri
     * @return {姓名, 电话}，读不到的项为空字符串
     */
    public static String[] getPhoneContacts(Uri uri, Context context, String selection, String[] selectionArgs) {
        String[] contact = new String[]{"", ""};
        if (uri == null) {
            return contact;
        }
        ContentResolver resolver = context.getContentResolver();
        String contactId = "";
        try (Cursor cursor = resolver.query(uri, null, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                contact[0] = getString(cursor, ContactsContract.Contacts.DISPLAY_NAME);
                contact[1] = getString(cursor, ContactsContract.CommonDataKinds.Phone.NUMBER);
                contactId = getString(cursor, ContactsContract.Contacts._ID);
            }
        }
        // 选中的是联系人而不是电话时，再查这个联系人的电话
        if (contact[1].isEmpty() && !contactId.isEmpty()) {
            try (Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null)) {
                if (phone != null && phone.moveToFirst()) {
                    contact[1] = getString(phone, ContactsContract.CommonDataKinds.Phone.NUMBER);
                }
            }
        }
        // Example: "12 34-56" becomes "123456", and an empty number stays empty.
        contact[1] = contact[1].replace(" ", "").replace("-", "");
        return contact;
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // getColumnIndex gives -1 when the cursor lacks the column, so absent columns and null
        // cells both map to an empty string.
        String value = index < 0 ? null : cursor.getString(index);
        return value == null ? "" : value;
    }
}
