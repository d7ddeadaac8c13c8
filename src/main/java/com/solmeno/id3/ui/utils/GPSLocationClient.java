/*
 * Obtains the device's location once, or reverse-geocodes given coordinates, into an
 * android.location.Address and hands each outcome to the Consumer callbacks registered through
 * success and fail. Every public lookup except getAddress and isGpsEnabled branches on the default
 * time zone ID: Asia/Shanghai uses the AMap SDK, and any other ID uses Google Play services' last
 * known fix plus the platform Geocoder, run off the main thread with RxJava. Callers construct the
 * client, register callbacks, then call start or a geocoder method; listeners read the callback
 * fields only when a result arrives.
 */
package com.solmeno.id3.ui.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class GPSLocationClient {

    private AMapLocationClient mLocationClient;
    private FusedLocationProviderClient mFusedLocationClient;
    private Geocoder geocoder;
    private Context context;
    /**
     * Read at delivery time by every listener and subscriber; either may be null, in which case
     * that outcome is dropped without notice.
     */
    private Consumer<Address> success;
    private Consumer<Exception> fail;

    /**
     * Both location stacks are built here whatever the time zone, so one instance can serve either
     * branch; the Geocoder is fixed to English and the AMap search language is set through the
     * shared ServiceSettings instance.
     */
    public GPSLocationClient(Context context) {
        this.context = context;
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        geocoder = new Geocoder(context, Locale.ENGLISH);
        ServiceSettings.getInstance().setLanguage("en");
        mLocationClient = new AMapLocationClient(context);

        AMapLocationClientOption option = new AMapLocationClientOption();
        // Once-location mode makes AMap deliver a single fix per startLocation call rather than
        // continuous updates.
        option.setOnceLocation(true);
        //设置默认语言为英文
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.EN);
        mLocationClient.setLocationOption(option);
    }

    public GPSLocationClient success(Consumer<Address> success) {
        this.success = success;
        return this;
    }

    public GPSLocationClient fail(Consumer<Exception> fail) {
        this.fail = fail;
        return this;
    }

    public void start() {
        // Only the exact ID Asia/Shanghai selects AMap; any other ID, even one with the same UTC
        // offset, takes the Google branch.
        if ("Asia/Shanghai".equals(TimeZone.getDefault().getID())) {
            // Each start call replaces the listener. An error code of 0 counts as success, and the
            // fix is copied into an Address holding only latitude, longitude, country, province as
            // admin area and city as locality.
            mLocationClient.setLocationListener(lastLocation -> {
                if (null != lastLocation) {
                    if (lastLocation.getErrorCode() == 0) {
                        Log.d("GPSLocationClient", "getLastLocation:" + lastLocation.toString());
                        Address address = new Address(Locale.getDefault());
                        address.setLatitude(lastLocation.getLatitude());
                        address.setLongitude(lastLocation.getLongitude());
                        address.setCountryName(lastLocation.getCountry());
                        address.setAdminArea(lastLocation.getProvince());
                        address.setLocality(lastLocation.getCity());
                        if (null != success) {
                            // Exceptions thrown by the callback are printed and swallowed so they
                            // do not propagate into the SDK's listener.
                            try {
                                success.accept(address);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } else if (null != fail) {
                        try {
                            // A non-zero error code reaches fail with AMap's error text as the
                            // exception message.
                            fail.accept(new Exception(lastLocation.getErrorInfo()));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else if (null != fail) {
                    try {
                        fail.accept(new Exception("none location"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // The listener is set before this call, so the fix already has a receiver when it
            // arrives.
            mLocationClient.startLocation();
        } else {
            // getLastLocation only returns a cached fix. A successful task with a null result
            // lands in the else branch, where task.getException() is null, so fail receives a
            // "none location" exception instead.
            mFusedLocationClient.getLastLocation().addOnCompleteListener(task -> {
                if (task.isSuccessful() && task.getResult() != null) {
                    Location mLastLocation = task.getResult();
                    Log.d("GPSLocationClient", "getLastLocation:" + mLastLocation.toString());
                    // getFromLocation blocks on I/O, so the lookup runs on the io scheduler and
                    // the result is observed on the main thread before the callbacks run.
                    Flowable.just(mLastLocation)
                            .map(location -> {
                                List<Address> addresses = null;
                                try {
                                    addresses = geocoder.getFromLocation(mLastLocation.getLatitude(),
                                            mLastLocation.getLongitude(), 1);
                                } catch (IOException ioException) {
                                    Log.e(getClass().getSimpleName(), "service not available", ioException);
                                    // Rethrowing turns the failure into an Rx error, which reaches
                                    // fail through the error consumer below.
                                    throw ioException;
                                } catch (IllegalArgumentException illegalArgument) {
                                    Log.e(getClass().getSimpleName(), "invalid lat long used. " + "Latitude = " + mLastLocation.getLatitude()
                                            + ", Longitude = " + mLastLocation.getLongitude(), illegalArgument);
                                    throw illegalArgument;
                                }
                                // A null or empty list becomes a "none location" error, so success
                                // never receives null; with maxResults 1 only the first match is
                                // used.
                                if (null == addresses || addresses.size() == 0) {
                                    throw new Exception("none location");
                                }
                                return addresses
                                        .get(0);
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(r -> {
                                        if (null != success) {
                                            success.accept(r);
                                        }
                                    },
                                    throwable -> {
                                        if (null != fail) {
                                            // Every Rx error is wrapped once more, so fail sees
                                            // the original exception as the cause rather than
                                            // directly.
                                            fail.accept(new Exception(throwable));
                                        }
                                    });
                } else {
                    Log.e("GPSLocationClient", "getLastLocation:exception", task.getException());
                    if (null != fail) {
                        try {
                            fail.accept(null != task.getException() ? task.getException()
                                    : new Exception("none location"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Reverse-geocodes caller-supplied coordinates with the same time-zone switch as start,
     * delivering through the same callbacks.
     */
    public void geocoder(final double lat, final double lng) {
        if ("Asia/Shanghai".equals(TimeZone.getDefault().getID())) {
            GeocodeSearch search = new GeocodeSearch(this.context);
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
                    // Only AMap's success code yields an Address, and only when success is set;
                    // any other code reaches fail as "none location" without the SDK's code.
                    if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                        if (null != success) {
                            Address address = new Address(Locale.getDefault());
                            address.setLatitude(lat);
                            address.setLongitude(lng);
                            // Country is left empty, while province and city come from the
                            // regeocode address; latitude and longitude echo the inputs.
                            address.setCountryName("");
                            address.setAdminArea(regeocodeResult.getRegeocodeAddress().getProvince());
                            address.setLocality(regeocodeResult.getRegeocodeAddress().getCity());
                            try {
                                success.accept(address);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    } else if (null != fail) {
                        try {
                            fail.accept(new Exception("none location"));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }

                // No forward geocoding is requested here, so this callback has nothing to handle.
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {
                }
            });
            // The query covers a 200 radius around the point with the AMAP coordinate type; the
            // answer arrives asynchronously in onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lng), 200, GeocodeSearch.AMAP);
            search.getFromLocationAsyn(query);
        } else {
            // The map lambda reads this array directly; the value Flowable emits is ignored.
            double[] latlng = new double[]{lat, lng};
            Flowable.just(latlng)
                    .map(value -> {
                        List<Address> addresses = null;
                        try {
                            addresses = geocoder.getFromLocation(latlng[0], latlng[1], 1);
                        } catch (IOException ioException) {
                            Log.e(getClass().getSimpleName(), "service not available", ioException);
                            throw ioException;
                        } catch (IllegalArgumentException illegalArgument) {
                            Log.e(getClass().getSimpleName(), "invalid lat long used. " + "Latitude = " + latlng[0]
                                    + ", Longitude = " + latlng[1], illegalArgument);
                            throw illegalArgument;
                        }
                        if (null == addresses || addresses.size() == 0) {
                            throw new Exception("none location");
                        }
                        return addresses
                                .get(0);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> {
                                if (null != success) {
                                    success.accept(r);
                                }
                            },
                            throwable -> {
                                if (null != fail) {
                                    fail.accept(new Exception(throwable));
                                }
                            });
        }
    }


    /**
     * Runs the same Rx Geocoder pipeline as the non-Shanghai branch of geocoder, but in every time
     * zone, so AMap is never consulted.
     */
    public void geocoder4Google(final double lat, final double lng) {
        double[] latlng = new double[]{lat, lng};
        Flowable.just(latlng)
                .map(value -> {
                    List<Address> addresses = null;
                    try {
                        addresses = geocoder.getFromLocation(latlng[0], latlng[1], 1);
                    } catch (IOException ioException) {
                        Log.e(getClass().getSimpleName(), "service not available", ioException);
                        throw ioException;
                    } catch (IllegalArgumentException illegalArgument) {
                        Log.e(getClass().getSimpleName(), "invalid lat long used. " + "Latitude = " + latlng[0]
                                + ", Longitude = " + latlng[1], illegalArgument);
                        throw illegalArgument;
                    }
                    if (null == addresses || addresses.size() == 0) {
                        throw new Exception("none location");
                    }
                    return addresses
                            .get(0);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                            if (null != success) {
                                success.accept(r);
                            }
                        },
                        throwable -> {
                            if (null != fail) {
                                fail.accept(new Exception(throwable));
                            }
                        });
    }

    /**
     * Reverse-geocodes at once with the Android Geocoder; null when nothing is found.
     */
    public Address getAddress(double lat, double lng) {
        // The lookup runs on the calling thread and blocks it until the Geocoder returns; the
        // success and fail callbacks are not used.
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            // I/O failures and out-of-range coordinates both collapse to null, so a null result
            // does not distinguish "nothing found" from an error.
            return null;
        }
    }

    /**
     * Checks only the GPS provider, so network-based location being on does not make this true.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
