/*
 * Backs a contact ListView from a list of LocalContact objects. The constructor maps each sort
 * key's first letter to the first row carrying it and hands that map to the QuickAlphabeticBar so
 * it can jump to a section. Because only the first row for each letter is recorded, a jump lands
 * on that letter's first row, and in a list not grouped by sort key, later rows with the same
 * letter are never jump targets. getView binds name, number, a QuickContactBadge lookup URI and
 * either a bundled avatar or the contact's stored photo into a recycled row.
 */
package com.milelio.qqks.callphone;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.QuickContactBadge;
import android.widget.TextView;

import com.milelio.qqks.R;
import com.milelio.qqks.ui.PinyinUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ContactListAdapter extends BaseAdapter {
    private Context context;
    private List<LocalContact> contactList;

    // 用来导入布局
    private LayoutInflater inflater = null;
    /**
     * Letter to first row position; letters come from getAlpha, so keys without a usable first
     * letter collapse into '#'.
     */
    private HashMap<String, Integer> alphaIndex;
    private String[] sections;


    // 构造器
    public ContactListAdapter(Context context, List<LocalContact> contactList, QuickAlphabeticBar quickAlphabeticBar) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.contactList = contactList;

        alphaIndex = new HashMap<>();
        sections = new String[contactList.size()];

        // 记录每个首字母第一次出现的位置
        for (int i = 0; i < contactList.size(); i++) {
            // 当前拼音的首字母
            String currentAlpha = getAlpha(contactList.get(i).getSortKey());
            // Keeps the earliest position: with sort keys "Anna", "Adam", "Bob" the map becomes A
            // to 0 and B to 2.
            if (!alphaIndex.containsKey(currentAlpha)) {
                alphaIndex.put(currentAlpha, i);
            }
        }

        // 根据当前字母-位置集合的keys来排序
        Set<String> sectionLetters = alphaIndex.keySet();
        ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
        // Sorting the letter set gives an ordered array in which '#' comes before 'A', since its
        // char value is lower.
        Collections.sort(sectionList);
        sections = new String[sectionList.size()];
        sectionList.toArray(sections);

        // 把字母索引交给字母条
        quickAlphabeticBar.setAlphaIndexer(alphaIndex);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView draws nothing.
        return contactList != null ? contactList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return contactList != null ? contactList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they shift after remove.
        return position;
    }

    /**
     * Removes from the same list the adapter reads; the caller still has to call
     * notifyDataSetChanged, and the letter map built in the constructor is not rebuilt, so its
     * positions can point past removed rows.
     */
    public void remove(int position) {
        if (contactList != null)
            contactList.remove(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // Inflates and looks up child views only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_contact_list, null);
            mHolder = new ViewHolder();
            mHolder.quickContactBadge = (QuickContactBadge) convertView.findViewById(R.id.qcb);
            mHolder.alpha = (TextView)convertView.findViewById(R.id.alpha);
            mHolder.name = (TextView) convertView.findViewById(R.id.contact_name);
            mHolder.number = (TextView) convertView.findViewById(R.id.contact_number);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        LocalContact contact = contactList.get(position);
        final String name = contact.getName();
        final String phoneNum = contact.getPhoneNum();
        mHolder.name.setText(name);
        mHolder.number.setText(phoneNum);
        // The lookup URI built from contact id and lookup key lets the badge open the system
        // contact card when tapped.
        mHolder.quickContactBadge.assignContactUri(ContactsContract.Contacts.getLookupUri(contact.getContactId(), contact.getLookUpKey()));
        // A photo id of 0 takes the bundled avatar; otherwise the photo stream is opened and
        // decoded on the calling thread every time the row is bound.
        if (0 == contact.getPhotoId()) {
            mHolder.quickContactBadge.setImageResource(R.mipmap.ic_account_avatar);
        } else {
            Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.getContactId());
            InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), uri);
            Bitmap photo = BitmapFactory.decodeStream(input);
            mHolder.quickContactBadge.setImageBitmap(photo);
        }

        // 获得当前拼音的首字母
        String currentAlpha = getAlpha(contactList.get(position).getSortKey());
        // 获得上一个拼音的首字母
        String previousAlpha = "";
        if (position - 1 >= 0) {
            previousAlpha = getAlpha(contactList.get(position - 1).getSortKey());
        }

        // The alpha header view is hidden on every row.
        mHolder.alpha.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * 获取首字母
     */
    private String getAlpha(String str) {
        // Null keys, the literal text "null" and blank keys all fall into the '#' group.
        if (str == null || "null".equals(str)) {
            return "#";
        }

        if (str.trim().length() == 0) {
            return "#";
        }
        String firstLetter = str.trim().substring(0, 1);
        // A key that passes the Chinese check uses whatever getFirstPinYin returns, or '#' when
        // that is null; otherwise a first character accepted by isEnglish is upper-cased, e.g.
        // "bob" gives "B", and any other first character gives '#'.
        if (PinyinUtils.isChineseByREG(str)) {
            String pinyin = PinyinUtils.getFirstPinYin(str);
            if (pinyin != null) {
                return pinyin;
            }
            return "#";
        } else {
            if (PinyinUtils.isEnglish(firstLetter.charAt(0))) {
                return firstLetter.toUpperCase();
            } else {
                return "#";
            }
        }

    }

    private static class ViewHolder {
        QuickContactBadge quickContactBadge;
        TextView alpha, name, number;
    }
}
