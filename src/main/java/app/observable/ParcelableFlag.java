/*
 * Observable boolean that can be parcelled and serialized. setEnabled stores a new value and
 * notifies observers only when it differs, and every setter goes through it. The parcel form is
 * one int: 1 for true, 0 for false.
 */
package app.observable;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class ParcelableFlag extends ObservableEntity implements Parcelable, Serializable {
    public static final Parcelable.Creator<ParcelableFlag> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            // Any int other than 1 reads back as false.
            return new ParcelableFlag(parcel.readInt() == 1);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new ParcelableFlag[i];
        }
    };
    public boolean enabled;

    public ParcelableFlag() {
        // Starts false, with no observers until one is added.
        super(0);
    }

    public ParcelableFlag(boolean enabled) {
        super(0);
        this.enabled = enabled;
    }

    public final void setEnabled(boolean enabled) {
        // Setting the current value again sends no notification.
        if (enabled != this.enabled) {
            this.enabled = enabled;
            notifyChanged();
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.enabled ? 1 : 0);
    }

    // The flag's accessors under the names its callers use (isEnabled, get/set, value).
    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean get() {
        return this.enabled;
    }

    public final void set(boolean enabled) {
        setEnabled(enabled);
    }

    public final boolean getValue() {
        return this.enabled;
    }

    public final void setValue(boolean enabled) {
        setEnabled(enabled);
    }
}
