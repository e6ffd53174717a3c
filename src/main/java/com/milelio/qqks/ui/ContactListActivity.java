/*
 * Lets the user pick a phone contact and returns its number and name to the caller. After
 * READ_CONTACTS is granted, either at once or in onRequestPermissionsResult, MyAsyncQueryHandler
 * queries the phone rows off the main thread. Its completion callback builds list with one entry
 * per contact and fills the ListView and the alphabet bar. Row taps only work after that point. A
 * tap finishes the screen with result code 202 and the extras mobile and mobile_name.
 */
package com.milelio.qqks.ui;

import android.Manifest;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroro.BaseActivity;
import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;
import com.milelio.qqks.callphone.ContactListAdapter;
import com.milelio.qqks.callphone.LocalContact;
import com.milelio.qqks.callphone.QuickAlphabeticBar;
import com.milelio.qqks.callphone.SlidingLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactListActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarView titleBarView;

    @BindView(R.id.contact_list_content)
    RelativeLayout mContactListContent;
    @BindView(R.id.contact_listview)
    ListView mContactListView; // 联系人列表
    @BindView(R.id.sliding_view)
    SlidingLinearLayout mSlidingView;
    @BindView(R.id.fast_position)
    TextView mFastPosition;
    @BindView(R.id.fast_scroller)
    QuickAlphabeticBar alphabeticBar;

    private AsyncQueryHandler asyncQueryHandler; // 异步查询数据库类对象
    /**
     * Stays null until a non-empty query completes; row positions index straight into it.
     */
    private List<LocalContact> list; // 联系人Model类集合对象
    private ContactListAdapter adapter;
    /**
     * Keyed by CONTACT_ID so that only the first phone row of each contact is kept; rebuilt on
     * every completed query.
     */
    private Map<Integer, LocalContact> contactIdMap = null; // 存放联系人


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        ButterKnife.bind(this);
        // Runs after setContentView and bind, because the granted path uses the bound list view.
        runTimePermission();
        titleBarView.setTitleMainText("选择联系人");
        titleBarView.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

    }

    private void runTimePermission() {
        // 请求读取联系人权限，已授权则直接查询
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the case handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        } else {
            asyncQueryHandler = new MyAsyncQueryHandler(getContentResolver());
            init();
            setListener();
        }
    }


    private void init() {
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // Column order matters, because onQueryComplete reads name, number, sort key, contact id,
        // photo id and lookup key by the indexes 1 to 6.
        String[] projection = {ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.DATA1,
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY};
        // Uses token 0 and a null cookie; rows return sorted by sort_key with locale collation, so
        // the list follows the order the alphabet bar expects.
        asyncQueryHandler.startQuery(0, null, uri, projection, null, null, "sort_key COLLATE LOCALIZED asc");
    }

    private void setListener() {
        mContactListView.setOnItemClickListener(new MyOnItemClickListener());
    }


    /**
     * 给listview设置适配器
     *
     * @param list
     */
    private void setAdapter(List<LocalContact> list) {
        // The alphabet bar is linked to the list and made visible only once there is data to show.
        adapter = new ContactListAdapter(this, list, alphabeticBar);
        mContactListView.setAdapter(adapter);
        alphabeticBar.init(this);
        alphabeticBar.setListView(mContactListView);
        alphabeticBar.setHight(alphabeticBar.getHeight());
        alphabeticBar.setVisibility(View.VISIBLE);
    }

    /**
     * 返回值的Intent
     *
     * @param localContact
     */
    private void returnResult(LocalContact localContact) {
        Intent intent = new Intent();
        intent.putExtra("mobile", localContact.getPhoneNum());
        intent.putExtra("mobile_name", localContact.getName());
        setResult(202, intent);
        finish();
    }

    /**
     * listview的item条目的点击事件监听器
     */
    private class MyOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions map directly to list, because the adapter was built from the same list.
            LocalContact localContact = list.get(position);
            ContactListActivity.this.returnResult(localContact);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // A denial only shows a toast; the list stays empty and the permission is not
                // requested again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    asyncQueryHandler = new MyAsyncQueryHandler(getContentResolver());
                    init();
                    setListener();
                } else {
                    Toast.makeText(this, "您已拒绝授权", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 自定义AsyncQueryHandler类
     */
    private class MyAsyncQueryHandler extends AsyncQueryHandler {

        public MyAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // A null or empty cursor leaves list and the adapter as they were.
            if (cursor != null && cursor.getCount() > 0) {
                contactIdMap = new HashMap<Integer, LocalContact>();
                list = new ArrayList<LocalContact>();
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);
                    String sortKey = cursor.getString(3);
                    int contactId = cursor.getInt(4);
                    Long photoId = cursor.getLong(5);
                    String lookUpKey = cursor.getString(6);
                    // A contact with several numbers appears once, with whichever number sorts
                    // first. For example, rows for contact 7 with numbers A then B keep only A.
                    if (contactIdMap.containsKey(contactId)) {
                        // 无操作
                    } else {
                        // 创建联系人对象
                        LocalContact localContact = new LocalContact();
                        localContact.setContactId(contactId);
                        localContact.setName(name);
                        localContact.setPhoneNum(number);
                        localContact.setSortKey(sortKey);
                        localContact.setPhotoId(photoId);
                        localContact.setLookUpKey(lookUpKey);
                        list.add(localContact);
                        contactIdMap.put(contactId, localContact);
                    }
                }
                if (list.size() > 0) {
                    setAdapter(list);
                }
            }
            // Hands the cursor to the base class after the rows have been copied out, then closes it
            // (the base class does not).
            super.onQueryComplete(token, cookie, cursor);
            if (cursor != null) cursor.close();
        }
    }
}
