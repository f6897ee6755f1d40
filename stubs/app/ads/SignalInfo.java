// Stand-in for a Google Mobile Ads protobuf message: the network type and generation of a signal.
package app.ads;

import com.google.android.gms.internal.ads.d0_2;
import com.google.android.gms.internal.ads.e0_2;

/**
 * A signal's network and cellular types, each counting as unset while null.
 */
public final class SignalInfo {
    public e0_2 networkType;
    public d0_2 cellularType;

    public boolean hasNetworkType() {
        return networkType != null;
    }

    public boolean hasCellularType() {
        return cellularType != null;
    }

    public static void setGeneration(SignalInfo info, d0_2 generation) {
        info.cellularType = generation;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends MessageBuilder<SignalInfo> {
        Builder() {
            super(new SignalInfo(), info -> {
                SignalInfo copy = new SignalInfo();
                copy.networkType = info.networkType;
                copy.cellularType = info.cellularType;
                return copy;
            });
        }

        public Builder setConnectionType(e0_2 type) {
            if (built) {
                makeMutableCopy();
                built = false;
            }
            message.networkType = type;
            return this;
        }
    }
}
