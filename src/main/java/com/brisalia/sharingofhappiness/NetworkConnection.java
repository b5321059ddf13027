/*
 * Reports whether the device has any connection, treating every connectivity type other than
 * BaseRequest's not-connected value as online.
 */
package com.brisalia.sharingofhappiness;

import android.content.Context;

import com.brisalia.sharingofhappiness.retrofit.BaseRequest;

public class NetworkConnection {

    public static boolean checkNetworkStatus(Context context) {
        BaseRequest baseRequest = new BaseRequest();
        return baseRequest.getConnectivityStatus(context) != baseRequest.TYPE_NOT_CONNECTED;
    }
}
