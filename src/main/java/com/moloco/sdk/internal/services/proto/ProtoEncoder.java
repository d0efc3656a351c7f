/*
 * Contract for encoding an AdSmartItem and an item count into a String, with a default count of
 * 10.
 */
package com.moloco.sdk.internal.services.proto;

import com.moloco.sdk.SnsLoginListBinding;

import org.jetbrains.annotations.NotNull;

public interface ProtoEncoder {

    public @NotNull String encodeUserAdInteractionExt(@NotNull SnsLoginListBinding.AdSmartItem adCandidate, int itemCount);

    final class DefaultArgs {
        /**
         * Bit 2 of defaultsMask means the caller omitted itemCount: with mask 2, any passed count
         * such as 0 becomes 10. A non-null superMarker throws instead of encoding.
         */
        public static String encodeUserAdInteractionExt$default(ProtoEncoder protoEncoder, SnsLoginListBinding.AdSmartItem adSmartItem, int itemCount, int defaultsMask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: encodeUserAdInteractionExt");
            }
            if ((defaultsMask & 2) != 0) {
                itemCount = 10;
            }

            return protoEncoder.encodeUserAdInteractionExt(adSmartItem, itemCount);
        }
    }
}
