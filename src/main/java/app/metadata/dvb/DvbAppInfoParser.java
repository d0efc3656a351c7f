/*
 * Decodes a DVB application information table into Metadata holding one AppInfoTable entry for
 * each application that has both an HTTP URL base and a URL extension. decode checks the table id
 * byte, then parses the backing array from its start. parseAppInfoTable loops over applications
 * and, within each, over descriptors, jumping to byte-position end markers after each one to stay
 * aligned. It returns null when the id differs or when no application is complete.
 */
package app.metadata.dvb;

import androidx.annotation.Nullable;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;

import com.google.common.base.Charsets;

import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.UnstableApi;

@UnstableApi
public final class DvbAppInfoParser extends SimpleMetadataDecoder {
    public static final int APPLICATION_INFORMATION_TABLE_ID = 116;
    public static final int DESCRIPTOR_SIMPLE_APPLICATION_LOCATION = 21;
    public static final int TRANSPORT_PROTOCOL_HTTP = 3;
    public static final int DESCRIPTOR_TRANSPORT_PROTOCOL = 2;

    public DvbAppInfoParser() {
        super();
    }

    @Nullable
    public static Metadata parseAppInfoTable(ParsableBitArray data) {
        data.skipBits(12);
        int dataLength = data.readBits(12);
        // The length counts bytes after this field, and the loop stops 4 bytes before that end;
        // for example, at byte 3 with dataLength 100, endOfLoop is 99.
        int endOfLoop = data.getBytePosition() + dataLength - 4;
        data.skipBits(44);
        // Skips a block whose size in bytes is the 12-bit value read here.
        data.skipBytes(data.readBits(12));
        data.skipBits(16);
        List<Metadata.Entry> entries = new ArrayList<>();
        while (data.getBytePosition() < endOfLoop) {
            data.skipBits(48);
            int applicationId = data.readBits(8);
            data.skipBits(4);
            // Absolute end of this application's descriptors, measured from the byte just after
            // the 12-bit length.
            int applicationDescriptorsEnd = data.readBits(12) + data.getBytePosition();
            String urlBase = null;
            String urlExtension = null;
            while (data.getBytePosition() < applicationDescriptorsEnd) {
                int applicationDescriptorTag = data.readBits(8);
                int descriptorLength = data.readBits(8);
                // Absolute end of the current descriptor, used below to step past whatever the
                // branch did not read.
                int applicationDescriptorLength = descriptorLength + data.getBytePosition();
                if (applicationDescriptorTag == DESCRIPTOR_TRANSPORT_PROTOCOL) {
                    int transportProtocolLabel = data.readBits(16);
                    data.skipBits(8);
                    // Each pass reads a length-prefixed ASCII base and then skips a counted list
                    // of length-prefixed strings, so if several bases appear, the last one is
                    // kept.
                    if (transportProtocolLabel == TRANSPORT_PROTOCOL_HTTP) {
                        while (data.getBytePosition() < applicationDescriptorLength) {
                            urlBase = data.readBytesAsString(data.readBits(8), Charsets.US_ASCII);
                            int transportProtocolLength = data.readBits(8);
                            for (int i = 0; i < transportProtocolLength; i++) {
                                data.skipBytes(data.readBits(8));
                            }
                        }
                    }
                } else if (applicationDescriptorTag == DESCRIPTOR_SIMPLE_APPLICATION_LOCATION) {
                    // The whole descriptor body is read as the ASCII URL extension.
                    urlExtension = data.readBytesAsString(descriptorLength, Charsets.US_ASCII);
                }
                // setPosition takes a bit offset, hence * 8; this also skips descriptors with any
                // other tag.
                data.setPosition(applicationDescriptorLength * 8);
            }
            data.setPosition(applicationDescriptorsEnd * 8);
            // An entry is added only when both the URL base and the URL extension were found.
            if (urlBase != null && urlExtension != null) {
                entries.add(new AppInfoTable(applicationId, urlBase + urlExtension));
            }
        }
        // An empty list gives null rather than an empty Metadata.
        return !entries.isEmpty() ? new Metadata(entries) : null;
    }

    @Override
    @Nullable
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        // get() moves the buffer past the id byte, but the bit array below starts at index 0 of
        // the backing array, so the parser's first 12 skipped bits include that byte.
        if (buffer.get() != APPLICATION_INFORMATION_TABLE_ID) {
            return null;
        }
        ParsableBitArray data = new ParsableBitArray(buffer.array(), buffer.limit());
        return parseAppInfoTable(data);
    }

    public DvbAppInfoParser(int i) {
        super();
    }
}
