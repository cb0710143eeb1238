/*
 * Builds a 100 by 100 map marker icon from an image URL and falls back to a bundled drawable when
 * loading fails. It runs as a coroutine body: create copies the URL and Resources into a fresh
 * instance, and invoke runs that instance at once. invokeSuspend does the work and returns the
 * descriptor without suspending.
 */
package app.location.tracking;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.google.android.gms.maps.model.BitmapDescriptor;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlinx.coroutines.CoroutineScope;

import java.io.InputStream;
import java.net.URL;

@DebugMetadata(c = "com.torletor.memorial.util.helpers.MapMarkerHelper$addUserPointOnMap$bitmapDescriptor$1", f = "MapMarkerHelper.kt", l = {}, m = "invokeSuspend")
public final class MapMarkerIconTask extends SuspendLambda implements Function2<Object, Object, Object> {
    final public URL url;
    final public Resources resources;


    public MapMarkerIconTask(URL $url, Resources $resources, Continuation<? super MapMarkerIconTask> continuation) {
        super(2, (Continuation) continuation);
        this.url = $url;
        this.resources = $resources;
    }
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) (new MapMarkerIconTask(this.url, this.resources, (Continuation) continuation));
    }
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MapMarkerIconTask)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        BitmapDescriptor descriptor;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        try {
            // The network read blocks whatever thread runs this coroutine.
            InputStream stream = this.url.openConnection().getInputStream();
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(stream);
            } finally {
                // Runs even if decoding throws, so the stream is closed either way.
                stream.close();
            }
            // decodeStream returns null for data it cannot decode; this check then throws, which
            // lands in the catch and uses the fallback icon.
            Intrinsics.checkNotNull(bitmap);
            // Scales to exactly 100 by 100 pixels without filtering and ignores the aspect ratio:
            // a 200 by 50 image is squeezed horizontally and stretched vertically.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 100, 100, false);
            descriptor = BitmapDescriptorFactory.fromBitmap(scaled);
        } catch (Exception e) {
            // Network, I/O and decoding failures all take this same path.
            e.printStackTrace();
            Bitmap bitmap = BitmapFactory.decodeResource(this.resources, 2131231389);
            // If the bundled resource cannot be decoded either, this throws out of the task.
            Intrinsics.checkNotNull(bitmap);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 100, 100, false);
            descriptor = BitmapDescriptorFactory.fromBitmap(scaled);
        }
        return descriptor;
    }
}
