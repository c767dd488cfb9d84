/*
 * Drives a spirit-level view from device tilt. Listening starts in onResume and stops in onPause
 * and onStop. Each accelerometer or magnetic reading replaces the stored copy for its sensor. The
 * latest pair is then combined into a rotation matrix and orientation angles, whose pitch and roll
 * go to the level view and two degree labels. sensorManager is set in initActivity and used by
 * these lifecycle methods.
 */
package com.zenrotro.apps.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityLevelBinding;

public class LevelActivity extends BaseActivity<ActivityLevelBinding> implements SensorEventListener {

    private SensorManager sensorManager;//传感器管理
    private Sensor accSensor;//加速度传感器
    private Sensor magSensor;//地磁传感器
    private float[] accValues = new float[3];//加速度
    private float[] magValues = new float[3];//磁场强度
    private float[] rotationMatrix = new float[9];//旋转矩阵
    private float[] orientation = new float[3];//方向

    @Override
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.fullScreen(true);
        immersionBar.init();

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);//获取传感器管理
    }

    /**
     * Pitch and roll arrive in radians. The view takes them unchanged, while the labels show whole
     * degrees truncated toward zero, so 0.5 rad is 28.6° and shows as 28°.
     */
    private void onAngleChanged(float azimuth,float pitch,float roll){

        binding.levelView.setPitchAndRoll(pitch,roll);

        binding.tvvHorz.setText(String.valueOf((int) Math.toDegrees(roll)) + "°");
        binding.tvvVertical.setText(String.valueOf((int) Math.toDegrees(pitch)) + "°");
    }

    @Override
    public void onPause() {
        sensorManager.unregisterListener(this);//解绑监听器
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sensors are looked up again on each resume, and both are registered with this
        // activity as the single listener.
        accSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);// 初始化加速度传感器
        magSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);// 初始化地磁传感器
        sensorManager.registerListener(this, accSensor, SensorManager.SENSOR_DELAY_NORMAL);//绑定
        sensorManager.registerListener(this, magSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // The values are cloned, so the stored reading is a private copy rather than the
                // event's own array.
                accValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magValues = event.values.clone();
                break;
        }
        // Both stored readings are used on every event, so the sensor that did not fire keeps its
        // last value. The inclination matrix is not requested.
        SensorManager.getRotationMatrix(rotationMatrix, null, accValues, magValues);//1.获取手机的旋转矩阵
        SensorManager.getOrientation(rotationMatrix, orientation);//2.计算手机的方向

        float azimuth, pitch, roll;

        azimuth = orientation[0];
        pitch = orientation[1];
        // Roll is negated, so the view and label get the opposite sign to the one getOrientation
        // reports.
        roll = -orientation[2];
        onAngleChanged(azimuth,pitch, roll);

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }
}
