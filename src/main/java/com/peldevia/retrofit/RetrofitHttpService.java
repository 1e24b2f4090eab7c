package com.peldevia.retrofit;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit interface of the face service: posts a JSON body to url (relative to the base URL, with its query,
 * e.g. "rest/2.0/face/v3/detect?access_token=...") and answers the raw reply.
 */
public interface RetrofitHttpService {

    @POST
    Call<ResponseBody> postResponse(@Url String url, @Body HashMap<String, String> body,
                                    @HeaderMap HashMap<String, String> headers);
}
