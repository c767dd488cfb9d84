package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import com.zenrotro.apps.widget.LevelView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelActivityTest {

    @Test
    public void tiltShowsAsDegreesAndListenersGoOnPause() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(manager);
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadow.addSensor(acc);
        shadow.addSensor(mag);
        ActivityController<LevelActivity> controller = Robolectric.buildActivity(LevelActivity.class).setup();
        LevelActivity activity = controller.get();

        // The field reading goes first, so both sensors have reported before the tilt event
        // arrives.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mag).setValues(new float[] {0, 20, -40}).build(), mag);
        // gravity leaning 32° to the side and 17.6° forward
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc).setValues(new float[] {-5, 3, 8}).build(), acc);

        // 5 across against 8 gives atan(5/8) ≈ 32.0°, shown signed.
        assertEquals("-32°", activity.binding.tvvHorz.getText().toString());
        // 3 against √(25+64) ≈ 9.43 gives about 17.6°. It shows as -17, so the fraction is cut off
        // rather than rounded.
        assertEquals("-17°", activity.binding.tvvVertical.getText().toString());

        // the bubble goes to the raised side: the right edge up, then the top edge up
        LevelView level = activity.binding.levelView;
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc).setValues(new float[] {5, 0, 8}).build(), acc);
        float[] right = bubble(level);
        // The bubble must move more than 10 px off centre on the tilted axis and stay within 2 px
        // on the other.
        assertTrue(right[0] > level.getWidth() / 2f + 10 && Math.abs(right[1] - level.getHeight() / 2f) < 2);
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc).setValues(new float[] {0, 5, 8}).build(), acc);
        float[] top = bubble(level);
        assertTrue(top[1] < level.getHeight() / 2f - 10 && Math.abs(top[0] - level.getWidth() / 2f) < 2);
        controller.pause();
        assertFalse(shadow.hasListener(activity));
    }

    /** The centre of the bubble's colour in the level as drawn. */
    private static float[] bubble(LevelView level) {
        Bitmap drawn = Bitmap.createBitmap(level.getWidth(), level.getHeight(), Bitmap.Config.ARGB_8888);
        level.draw(new Canvas(drawn));
        float x = 0, y = 0, n = 0;
        for (int i = 0; i < drawn.getWidth(); i++) {
            for (int j = 0; j < drawn.getHeight(); j++) {
                // Only pixels of exactly this colour count toward the centre.
                if (drawn.getPixel(i, j) == Color.rgb(40, 140, 60)) {
                    x += i;
                    y += j;
                    n++;
                }
            }
        }
        // If no pixel matched, n is 0 and both coordinates come out NaN, which fails every
        // comparison in the caller.
        return new float[] {x / n, y / n};
    }
}
