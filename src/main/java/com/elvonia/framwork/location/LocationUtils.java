/*
 * Wraps one AMap location client behind a lazily created singleton that is bound to a single
 * activity at a time. Call initLocation first: it tears down any earlier client, builds a new one
 * and registers the shared listener mAMapLocationListener. locationCity asks once for a city and
 * location starts fixes every 3 seconds; both first request coarse and fine location permission
 * and start the client only if every one is granted. Each fix goes to the city listener if set,
 * else the coordinate listener, and also overwrites static values on CityModel. destroyService
 * releases the client and the activity.
 */
package com.elvonia.framwork.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class LocationUtils {

    /**
     * Created on the first get() and never cleared, so destroyService leaves this object alive
     * with a null client and activity.
     */
    private static LocationUtils instance;
    private AMapLocationClient mLocationClient;
    private Activity activity;
    private LocationCityListener listener;
    private LocationListener LocationListener;

    private LocationUtils() {

    }

    /**
     * 获取定位工具的单例对象
     */
    public static LocationUtils get() {
        // The class lock makes the null check and creation in init atomic, so concurrent first
        // calls still yield one instance.
        synchronized (LocationUtils.class) {
            init();
            return instance;
        }
    }

    private static void init() {
        if (null == instance) {
            instance = new LocationUtils();
        }
    }

    /**
     * Records the privacy consents before building the client, since AMap requires consent before
     * a client is created. If construction throws, the error is only printed and mLocationClient
     * stays null. Returns the shared instance, which is this object.
     */
    public LocationUtils initLocation(Activity activity) {
        // Tearing down first stops and releases any client from an earlier call instead of leaving
        // it registered; it also nulls activity, which is why the assignment comes after.
        destroyService();
        this.activity = activity;
        try {
            MapsInitializer.updatePrivacyShow(activity, true, true);
            MapsInitializer.updatePrivacyAgree(activity, true);
            // Built from the application context so the client itself holds no reference to the
            // activity.
            mLocationClient = new AMapLocationClient(activity.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // These one-shot options apply only to a bare startLocation(); locationCity and
            // location replace them before starting.
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            option.setOnceLocation(true);


            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(mAMapLocationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    public void locationCity(LocationCityListener listeners) {
        // After destroyService there is no activity to ask with, and no client to start.
        if (null == activity) {
            return;
        }
        this.listener = listeners;
        XXPermissions.with(activity)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // Both conditions are needed: with a partial grant or a client that failed
                        // to build, nothing starts and no listener is called.
                        if (allGranted && mLocationClient != null) {
                            AMapLocationClientOption option = new AMapLocationClientOption();
                            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                            option.setOnceLocation(true);
                            // Cache is off so the single fix is fresh rather than a cached earlier
                            // position.
                            option.setLocationCacheEnable(false);
                            mLocationClient.setLocationOption(option);
                            mLocationClient.startLocation();

                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        showToast(permissions, doNotAskAgain);
                    }
                });
    }

    public void location(LocationListener listeners) {
        // Replacing the listener while fixes are running makes later fixes go to the new one.
        this.LocationListener = listeners;
        // The city listener of an earlier locationCity would take every fix.
        this.listener = null;
        XXPermissions.with(activity)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted && mLocationClient != null) {
                            AMapLocationClientOption option = new AMapLocationClientOption();
                            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //高精度导航
                            // Continuous mode: with a 3000 ms interval a fix arrives about every 3
                            // seconds until stopLocation or destroyService.
                            option.setOnceLocation(false);
                            option.setInterval(3000);
                            mLocationClient.setLocationOption(option);
                            mLocationClient.startLocation();

                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        showToast(permissions, doNotAskAgain);
                    }
                });
    }


    /**
     * Picks the message by doNotAskAgain: when the system will no longer show its dialog,
     * XXPermissions opens the app's permission settings page instead.
     */
    private void showToast(List<String> permissions, boolean doNotAskAgain) {
        if (doNotAskAgain) {
            ToastUtils.showLong("被永久拒绝授权，请手动授予定位权限");
            XXPermissions.startPermissionActivity(activity, permissions);
        } else {
            ToastUtils.showLong("获取定位权限失败");
        }
    }

    public void openGPS() {
        if (null == activity) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("请开启您的GPS定位权限")
                .setNegativeButton("取消", null)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Request code 2 is what the calling activity's onActivityResult will
                        // receive when the user returns from settings.
                        activity.startActivityForResult(intent, 2); //此为设置完成后返回到获取界面
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * True when either provider is enabled, e.g. GPS off and network on still gives true; false
     * with no activity or no LocationManager.
     */
    public boolean isOpenGps() {
        if (null == activity) {
            return false;
        }
        final LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gps || network) {
                return true;
            } else {
                return false;
            }

        }
        return false;
    }

    public void startLocation() {
        if (mLocationClient != null) {
            mLocationClient.startLocation();//启动定位
        }
    }

    /**
     * Both entries must be granted for allGranted to be true in the callbacks above.
     */
    private String[] permission = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位
        }
    }

    /**
     * The client and activity are set to null here, so initLocation must run again before further use.
     */
    public void destroyService() {
        // Stopping first ends any running update cycle before the listener is removed and the
        // client destroyed.
        stopLocation();
        if (mLocationClient != null) {
            if (mAMapLocationListener != null) {
                mLocationClient.unRegisterLocationListener(mAMapLocationListener);//注销掉监听
            }
            mLocationClient.onDestroy();//销毁定位客户端。
            mLocationClient = null;
        }
        // With activity null, locationCity and openGPS return early and isOpenGps returns false.
        activity = null;
    }


    /**
     * 高德地图定位监听
     */
    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // The city listener takes priority until location() replaces it with the coordinate
            // listener.
            if (listener != null) {
                // Error code 0 is AMap's success value; a null fix or any other code sends null to
                // onCity.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    if (listener != null) {

                        CityModel cityModel = new CityModel();
                        cityModel.setName(aMapLocation.getCity());
                        cityModel.setCode(aMapLocation.getAdCode());
                        // address and the coordinate setters are static, so each fix overwrites
                        // values shared by every CityModel user, while name and code go only on
                        // this new object.
                        CityModel.address = aMapLocation.getAddress();
                        CityModel.setLongitude(String.valueOf(aMapLocation.getLongitude()));
                        CityModel.setLatitude(String.valueOf(aMapLocation.getLatitude()));
                        double longitude = aMapLocation.getLongitude();
                        double latitude = aMapLocation.getLatitude();
                        listener.onCity(cityModel);
                    }
                } else {
                    listener.onCity(null);
                }
            } else {
                if (LocationListener != null) {
                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                        if (LocationListener != null) {

                            CityModel cityModel = new CityModel();
                            // On this path the province, not the city, is used for the name.
                            cityModel.setName(aMapLocation.getProvince());
                            cityModel.setCode(aMapLocation.getAdCode());
                            CityModel.address = aMapLocation.getAddress();
                            // Coordinates go out as strings of the doubles, e.g. 116.39 becomes
                            // "116.39".
                            LocationListener.onLocationl(String.valueOf(aMapLocation.getLongitude()), String.valueOf(aMapLocation.getLatitude()));
                        }
                    } else {
                        // Failure is signalled with two empty strings, not null.
                        LocationListener.onLocationl("", "");
                    }
                }
            }
        }
    };


    /**
     * onCity receives null when a fix fails or is missing.
     */
    public interface LocationCityListener {


        public void onCity(CityModel city);

    }

    /**
     * onLocationl receives empty strings for both values when a fix fails.
     */
    public interface LocationListener {

        public void onLocationl(String longitude, String latitude);

    }


}
