/*
 * Uploads image files in two ways and updates a head-portrait reference, reporting through the
 * view's picture callbacks. PostPicture sends one file as a map of named parts, and
 * multifilePicture sends a list of multipart parts plus a user id part. ModifyPicture posts JSON.
 * Every call shows a progress indicator and hides it in both callbacks, and code 0 means success.
 * The static helpers build the request bodies the upload calls use.
 */
package com.milelio.qqks.presenter;

import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.base.ApiException;
import com.milelio.qqks.base.ApiObserver;
import com.milelio.qqks.contract.ImgHeadContract;
import com.milelio.qqks.entity.BaseModelSecond;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ImgHeadPresenter extends ImgHeadContract.Presenter {
    /**
     * JSON media type used only by ModifyPicture.
     */
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public ImgHeadPresenter(ImgHeadContract.View view, UserApi model) {
        super(view, model);
    }

    @Override
    public void PostPicture(File file, String userId) {
        view.showProgress("正在上传照片..");
        Map<String, RequestBody> map=new HashMap<>();
        // The user id goes out as a text/plain part under the key idUser.
        map.put("idUser",convertToRequestBody(userId));
        // The key closes the name quote and appends a filename clause. For a file named a.jpg the
        // key is files"; filename="a.jpg, so inside a header of the form name="<key>" it reads
        // name="files"; filename="a.jpg".
        map.put("files\"; filename=\"" + file.getName(),convertToRequestBodyMap(file));
          subscribeOn(model.upLoadImage(map), new ApiObserver<BaseModelSecond>() {
            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showFailturePit(e.getMessage());
            }

            @Override
            protected void onSuccees(BaseModelSecond model) {
                view.hideProgress();
                if(model.getCode()==0)
                {
                    view.showPostPitSuccess(model);
                }else {
                    view.showFailturePit(model.getMessage());
                }
            }
        });
    }
    /**
     * Wraps a string as a text/plain body for use as a plain form field in a multipart map.
     */
    public static RequestBody convertToRequestBody(String param) {
        RequestBody requestBody =
                RequestBody.create(
                        MediaType.parse("text/plain"), param);
        return requestBody;
    }
    /**
     * Wraps a file's content with the multipart/form-data media type; the file's bytes are read
     * when the body is written.
     */
    public static RequestBody convertToRequestBodyMap(File file) {
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return requestBody;
    }

    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files,String key) {
        // The list is presized to the file count, and an empty input yields an empty list.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // Every part is labelled image/png whatever the file's actual format, and takes its
            // filename from file.getName().
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData(key, file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    @Override
    public void multifilePicture(List<File> list, String userId) {
        view.showProgress("正在上传照片..");
        List<MultipartBody.Part> files = filesToMultipartBodyParts(list,"files");
        // The user id is a plain form-data part named idUser, sent alongside the file parts named
        // files.
        MultipartBody.Part id= MultipartBody.Part.createFormData("idUser",userId);
        subscribeOn(model.upLoadImage(files,id), new ApiObserver<BaseModelSecond>() {
            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showFailturePit(e.getMessage());
            }

            @Override
            protected void onSuccees(BaseModelSecond model) {
                view.hideProgress();
                if(model.getCode()==0)
                {
                    view.showPostPitSuccess(model);
                }else {
                    view.showFailturePit(model.getMessage());
                }
            }
        });
    }

    @Override
    public void ModifyPicture(String headPortrait, String id) {
        view.showProgress("请稍后...");
        JSONObject object=new JSONObject();
        try {
            object.put("headPortrait",headPortrait);
            object.put("id",id);
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, object.toString());
        subscribeOn(model.modilfyImgHead(body), new ApiObserver<BaseModel<String>>() {
            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showFailturePit(e.getMessage());
            }

            @Override
            protected void onSuccees(BaseModel<String> model) {
                view.hideProgress();
                if(model.getCode()==0)
                {
                    view.showModifyPitSuccess(model);
                }else {
                    view.showFailturePit(model.getMessage());
                }
            }
        });
    }
}
