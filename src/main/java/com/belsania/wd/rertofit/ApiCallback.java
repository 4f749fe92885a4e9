/*
 * Adapts RxJava's DisposableObserver to a simpler onSuccess/onFailure/onFinish callback and turns
 * every error into a user-facing string. Each emitted item goes to onSuccess, and completion calls
 * onFinish. An error picks a message, posts it to MyApp.mHandler as a Message with what set to
 * 400, calls onFailure and then onFinish.
 */
package com.belsania.wd.rertofit;

import android.os.Message;
import android.text.TextUtils;

import com.hjq.language.MultiLanguages;
import com.belsania.wd.R;
import com.belsania.wd.man.MyApp;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class ApiCallback<M> extends DisposableObserver<M> {


	public abstract void onSuccess(M model);

	public abstract void onFailure(String msg);

	public abstract void onFinish();


	@Override
	public void onNext(M model) {
		onSuccess(model);
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		if (e instanceof HttpException) {
					Message msg = new Message();
					msg.what = 400;

			HttpException httpException = (HttpException) e;
			try {
				// For an HTTP error, the server's error body is parsed as JSON and the message key
				// is picked by app language: zh with country TW reads message_zh_tw, other zh
				// reads message, and English (en) reads message_en.
				String str = httpException.response().errorBody().string();
				if (!TextUtils.isEmpty(str)) {
					JSONObject jsonObject = new JSONObject(str);
					Locale locale = MultiLanguages.getAppLanguage(MyApp.context);
					String la = locale.getLanguage();
					if (la.equals("zh")) {
						//判断国家
						String country = locale.getCountry();
						String s = "message";
						if (country.equals("TW")) {
							s = "message_zh_tw";
						}
						msg.obj = jsonObject.optString(s);
					} else {
						msg.obj = jsonObject.optString("message_" + la);
					}
				} else {
					msg.obj = MyApp.context.getString(R.string.request_server_error);
				}
			} catch (IOException | JSONException e1) {
				e1.printStackTrace();
				msg.obj = MyApp.context.getString(R.string.request_server_error);
			}
			// optString returns an empty string for a missing key, so a language the server has no
			// message for falls back to request_server_error here.
			if (!TextUtils.isEmpty((CharSequence) msg.obj)) {
				MyApp.mHandler.sendMessage(msg);
			} else {
				msg.obj = MyApp.context.getString(R.string.request_server_error);
				MyApp.mHandler.sendMessage(msg);
			}
			onFailure((String) msg.obj);

		} else if (e.toString().contains("JsonSyntaxException")) {
			onFailure(MyApp.context.getString(R.string.data_gson_error));

			Message message = new Message();
			message.what = 400;
			message.obj = MyApp.context.getString(R.string.data_gson_error);
			MyApp.mHandler.sendMessage(message);

		} else {
			onFailure(MyApp.context.getString(R.string.request_server_error));

			Message message = new Message();
			message.what = 400;
			message.obj = MyApp.context.getString(R.string.request_server_error);
			MyApp.mHandler.sendMessage(message);
		}
		// Runs after onFailure in each of the three branches, just as onComplete ends a successful
		// stream.
		onFinish();
	}

	@Override
	public void onComplete() {
		onFinish();
	}

}
