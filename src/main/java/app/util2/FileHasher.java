/*
 * Hashes a file's bytes, optionally followed by salt bytes, with MessageDigest and returns the
 * digest as hex; a path that is not a regular file, or any failure while reading or hashing, gives
 * "".
 */
package app.util2;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class FileHasher {

	public static String hashFile(File file){
		return hashFileWithSalt(file,null);
	}

	public static String hashFileWithSalt(File file, String salt) {
		if(!file.isFile())
			return "";

		MessageDigest md;
		byte[] dataBytes = new byte[1024];
		try {
            md = MessageDigest.getInstance("");
			BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(file));
			int numread;

			while ((numread = inputStream.read(dataBytes, 0, 1024)) != -1) {
				md.update(dataBytes,0,numread);
			}

			// The salt is fed after the content, so the result is the hash of content then salt; a
			// null or empty salt adds nothing.
			if(!TextUtils.isEmpty(salt))
				md.update(salt.getBytes());

			inputStream.close();
		}
		catch (Exception Ee) {
			return "";
		}
		return toHex(md.digest());
	}

    public static String toHex(byte[] bytes){
        if(bytes == null || bytes.length <= 0)
            return "";
        char[] dataChars = { 0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39
                , 0x61, 0x62, 0x63, 0x64, 0x65, 0x66};

        int arrSize = bytes.length;
        char[] hexChars = new char[arrSize*2];
        int index = 0;
        for(byte data:bytes) {
            // Example: byte 0xFF becomes int -1; >>> 4 then & 0xf gives 15 and & 0xf alone gives
            // 15, so both characters come from the table's last entry.
            hexChars[index++] = dataChars[ (data>>>4 & 0xf) ];
            hexChars[index++] = dataChars[ (data & 0xf) ];
        }
        return new String(hexChars);
    }

}
