/*
 * Rebuilds GoogleMapOptions from a parcel written as tagged fields. The loop reads each field
 * header, dispatches on its tag to keep the value in a local, and skips tags it does not know.
 * After checking that reading ended at the object's end, it builds the options object and copies
 * the locals into it. Fields absent from the parcel keep their start values: -1 for flag bytes, 0
 * for the two ints and null for the objects.
 */
package app.map;

import app.auth2.ByteUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import parcel.ParcelReader;

public final class GoogleMapOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Parcel parcel2 = parcel;
        // validateObjectHeader returns the end position of this object, and the loop reads fields
        // only until the parcel reaches it.
        int end = ParcelReader.validateObjectHeader(parcel2);
        int i = 0;
        int i2 = 0;
        // -1 marks a flag byte that the parcel did not carry.
        byte b = -1;
        byte b2 = -1;
        CameraPosition cameraPosition = null;
        byte b3 = -1;
        byte b4 = -1;
        byte b5 = -1;
        byte b6 = -1;
        byte b7 = -1;
        byte b8 = -1;
        byte b9 = -1;
        byte b10 = -1;
        byte b11 = -1;
        Float f = null;
        Float f2 = null;
        LatLngBounds latLngBounds = null;
        byte b12 = -1;
        Integer num = null;
        String str = null;
        while (parcel2.dataPosition() < end) {
            int readInt = parcel2.readInt();
            // The char cast takes the low 16 bits of the header as the tag, while the full header
            // is still passed to each reader.
            char c = (char) readInt;
            switch (c) {
                case 2:
                    b = ParcelReader.readByte(parcel2, readInt);
                    break;
                case 3:
                    b2 = ParcelReader.readByte(parcel2, readInt);
                    break;
                case 4:
                    i = ParcelReader.readInt(parcel2, readInt);
                    break;
                case 5:
                    cameraPosition = ParcelReader.createParcelable(parcel2, readInt, CameraPosition.CREATOR);
                    break;
                case 6:
                    b3 = ParcelReader.readByte(parcel2, readInt);
                    break;
                case 7:
                    b4 = ParcelReader.readByte(parcel2, readInt);
                    break;
                case 8:
                    b5 = ParcelReader.readByte(parcel2, readInt);
                    break;
                case 9:
                    b6 = ParcelReader.readByte(parcel2, readInt);
                    break;
                case 10:
                    b7 = ParcelReader.readByte(parcel2, readInt);
                    break;
                case 11:
                    b8 = ParcelReader.readByte(parcel2, readInt);
                    break;
                case 12:
                    b9 = ParcelReader.readByte(parcel2, readInt);
                    break;
                case 14:
                    b10 = ParcelReader.readByte(parcel2, readInt);
                    break;
                case 15:
                    b11 = ParcelReader.readByte(parcel2, readInt);
                    break;
                case 16:
                    f = ParcelReader.readFloatObject(parcel2, readInt);
                    break;
                case 17:
                    f2 = ParcelReader.readFloatObject(parcel2, readInt);
                    break;
                case 18:
                    latLngBounds = ParcelReader.createParcelable(parcel2, readInt, LatLngBounds.CREATOR);
                    break;
                case 19:
                    b12 = ParcelReader.readByte(parcel2, readInt);
                    break;
                case 20: {
                    // an empty field stands for no value
                    int size = ParcelReader.readSize(parcel2, readInt);
                    if (size == 0) {
                        num = null;
                        break;
                    }
                    // The read size and the 4 bytes of an int go to ensureSize before the int is
                    // read directly from the parcel.
                    ParcelReader.ensureSize(parcel2, size, 4);
                    num = parcel2.readInt();
                    break;
                }
                case 21:
                    str = ParcelReader.createString(parcel2, readInt);
                    break;
                case 23:
                    i2 = ParcelReader.readInt(parcel2, readInt);
                    break;
                default:
                    // Unknown tags, including 13 and 22, which no case reads, are skipped so the
                    // loop lands on the next field header.
                    ParcelReader.skipUnknownField(parcel2, readInt);
                    break;
            }
        }
        // Checks that reading stopped at the object's end position.
        ParcelReader.ensureAtEnd(parcel2, end);
        GoogleMapOptions googleMapOptions = new GoogleMapOptions(0);
        // These fields are reset before the copies below; mapType ends as the read int, so a
        // parcel without tag 4 yields mapType 0, not -1.
        googleMapOptions.mapType = -1;
        googleMapOptions.minZoomPreference = null;
        googleMapOptions.maxZoomPreference = null;
        googleMapOptions.latLngBoundsForCameraTarget = null;
        googleMapOptions.backgroundColor = null;
        googleMapOptions.mapId = null;
        // ByteUtils.toBoolean converts each flag byte, including the -1 of a flag that was absent.
        googleMapOptions.zOrderOnTop = ByteUtils.toBoolean(b);
        googleMapOptions.useViewLifecycleInFragment = ByteUtils.toBoolean(b2);
        googleMapOptions.mapType = i;
        googleMapOptions.camera = cameraPosition;
        googleMapOptions.zoomControlsEnabled = ByteUtils.toBoolean(b3);
        googleMapOptions.compassEnabled = ByteUtils.toBoolean(b4);
        googleMapOptions.scrollGesturesEnabled = ByteUtils.toBoolean(b5);
        googleMapOptions.zoomGesturesEnabled = ByteUtils.toBoolean(b6);
        googleMapOptions.tiltGesturesEnabled = ByteUtils.toBoolean(b7);
        googleMapOptions.rotateGesturesEnabled = ByteUtils.toBoolean(b8);
        googleMapOptions.liteMode = ByteUtils.toBoolean(b9);
        googleMapOptions.mapToolbarEnabled = ByteUtils.toBoolean(b10);
        googleMapOptions.ambientEnabled = ByteUtils.toBoolean(b11);
        googleMapOptions.minZoomPreference = f;
        googleMapOptions.maxZoomPreference = f2;
        googleMapOptions.latLngBoundsForCameraTarget = latLngBounds;
        googleMapOptions.scrollGesturesEnabledDuringRotateOrZoom = ByteUtils.toBoolean(b12);
        // backgroundColor stays null when tag 20 was absent or had size 0.
        googleMapOptions.backgroundColor = num;
        googleMapOptions.mapId = str;
        googleMapOptions.mapColorScheme = i2;
        return googleMapOptions;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Gives a typed array of the requested length for reading arrays of options.
        return new GoogleMapOptions[i];
    }
}
