package com.telterio.navation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks and requests. Each result reaches the activity's
 * onRequestPermissionsResult with the given request code.
 */
public class PermationChake {

    /**
     * This is true only when both read and write storage are granted.
     */
    public  boolean isReadStorageAllowed(Context context) {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result2=ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED&&result2==PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    //Requesting permission
    public void requestStoragePermission(Activity activity,int requstcode)
    {
        //And finally ask for the permission
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE))
        {

        }
        else if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
        }
        // The request is always made, whatever the rationale checks return. Both permissions are
        // asked for in one dialog.
        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},requstcode);

    }


    /**
     * This is true only when both the call and outgoing-call permissions are granted.
     */
    public  boolean isCellPhone(Context context) {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        int result2=ContextCompat.checkSelfPermission(context, Manifest.permission.PROCESS_OUTGOING_CALLS);
        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED&&result2==PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }
    //Requesting permission
    public void requestCellphone(Activity activity,int requstcode)
    {
        //And finally ask for the permission
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE))
        {

        }
        else if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.PROCESS_OUTGOING_CALLS))
        {
        }
        // Both call permissions are requested together, whatever the rationale checks return.
        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.CALL_PHONE,Manifest.permission.PROCESS_OUTGOING_CALLS},requstcode);
    }

    public boolean isAccount(Context context) {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS);
        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }
    //Requesting permission
    public void requestAccount(Activity activity,int requstcode)
    {
        //And finally ask for the permission
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.GET_ACCOUNTS))
        {

        }
        // The request is made whether or not a rationale would be shown.
        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.GET_ACCOUNTS},requstcode);
    }



    public boolean isCameraAllowed(Context context) {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;
        //If permission is not granted returning false
        return false;
    }
    //Requesting permission
    public void requestCameraPermission(Activity activity,int requstcode)
    {
        //And finally ask for the permission
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA))
        {

        }
        // The request is made whether or not a rationale would be shown.
        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.CAMERA},requstcode);
    }

}
