/*
 * Drives phone-based login by requesting a verification code, checking a code, and logging in,
 * each through a JSON body posted via the user model. Every call shows a progress indicator and
 * hides it in both callbacks before reporting. Code 0 marks success, and other codes or transport
 * errors go to showFailture. The three requests are independent methods, so any order between them
 * is left to the view.
 */
package com.milelio.qqks.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.base.ApiException;
import com.milelio.qqks.base.ApiObserver;
import com.milelio.qqks.contract.LoginContract;
import com.milelio.qqks.entity.UserEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends LoginContract.Presenter {
    /**
     * Media type for all three JSON bodies.
     */
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public LoginPresenter(LoginContract.View view, UserApi model) {
        super(view, model);
    }
    @Override
    public void login(String phone, String code) {
        view.showProgress("请稍后...");
        JSONObject object=new JSONObject();
        try {
            // Login uses the key phoneNumber, while the code requests use phone.
            object.put("phoneNumber",phone);
            object.put("code",code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, object.toString());
          subscribeOn(model.getLogin(body), new ApiObserver<BaseModel<UserEntity>>() {
            @Override
            protected void onError(ApiException e) {
               view.hideProgress();
               view.showFailture(e.getMessage());
            }

            @Override
            protected void onSuccees(BaseModel<UserEntity> baseModel) {
                view.hideProgress();
                // A code of 0 with null user data is treated as failure and shows the server
                // message instead of the user result.
                if(baseModel.getCode()==0&&baseModel.getData()!=null)
                {
                    view.showCreateIMUserResult(baseModel.getData());
                }else {
                    view.showFailture(baseModel.getMessage());
                }
            }
        });

    }

    @Override
    public void getCodeYzm(String code, String phone) {
        view.showProgress("正在加载...");
        JSONObject object=new JSONObject();
        try {

            // isTrimEmpty is true for null, empty or whitespace-only text. So a code of "  " sends
            // only the phone; otherwise both phone and code are sent.
            if(StringUtils.isTrimEmpty(code))
            {
                object.put("phone",phone);
            }else {
                object.put("phone",phone);
                object.put("code",code);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, object.toString());
          // Raw BaseModel again, so showCode receives the whole response object.
          subscribeOn(model.getCode(body), new ApiObserver<BaseModel>() {
            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showFailture(e.getMessage());
            }

            @Override
            protected void onSuccees(BaseModel ciModel) {
                view.hideProgress();
                if(ciModel.getCode()==0)
                {
                    view.showCode(ciModel);
                }else {
                    view.showFailture(ciModel.getMessage());
                }
            }
        });
    }

    @Override
    public void judgeCode(String code, String phone) {
        view.showProgress("请稍后...");
        JSONObject object=new JSONObject();
        try {
            // Always sends both fields, even if code is blank, unlike getCodeYzm.
            object.put("phone",phone);
            object.put("code",code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, object.toString());
        subscribeOn(model.getJudgeCode(body), new ApiObserver<BaseModel<String>>() {
            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showFailture(e.getMessage());
            }

            @Override
            protected void onSuccees(BaseModel<String> model) {
                view.hideProgress();
                if(model.getCode()==0)
                {
                    // Hands the whole response to the view, not just its string data.
                    view.showJudgeCodeSuccess(model);
                }else {
                    view.showFailture(model.getMessage());
                }

            }
        });
    }


}
