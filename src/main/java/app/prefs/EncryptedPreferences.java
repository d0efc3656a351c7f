/*
 * Stores preference values encrypted in a private SharedPreferences file. Each value becomes
 * bytes, is encrypted with a crypto whose keychain is set up for 256-bit keys and bound to an
 * entity, and is saved as a NO_WRAP Base64 string. Writes go through the inner EncryptedEditor,
 * which shares the outer prefs, crypto and entity. Each typed getter reads with the current crypto
 * first. When that yields nothing, it reads with the older keychain-backed crypto and writes any
 * found value back through a put*2 method. Numbers use fixed big-endian layouts, so each encoder
 * here must stay paired with its decoder.
 */
package app.prefs;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import text.TextFormatter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

public class EncryptedPreferences
{
	/**
	 * Joined to the key by readEncrypted for reads with the current crypto.
	 */
	public static final String DEFAULT_NAMESPACE = "";

	// name of the backing SharedPreferences file
	public String prefix = "";
	/**
	 * Name given to both the current and the legacy entity, which are passed to every encrypt and
	 * decrypt call.
	 */
	public String entityName;
	// legacy crypto, only read from to migrate old values
	public Entity compatEntity;
	public Crypto compatCrypto;
	/**
	 * Current pair: every EncryptedEditor write and the true branch of readEncrypted use this
	 * entity and crypto.
	 */
	public Entity entity;
	public Crypto crypto;
	/**
	 * Backing store, opened last in each constructor from prefix; the editor and the listeners all
	 * work on it.
	 */
	public SharedPreferences prefs;

	/**
	 * Uses an empty entity name and the default prefix as the file name.
	 */
	public EncryptedPreferences(Context context)
	{
		entityName = "";
		compatEntity = new Entity(entityName);
		compatCrypto = new Crypto(new SharedPrefsBackedKeyChain(context), new SystemNativeCryptoLibrary());
		entity = Entity.create(entityName);
		// The current crypto uses a keychain configured for 256-bit keys, while the legacy one
		// above uses the default keychain with the system native library.
		crypto = AndroidConceal.get().createDefaultCrypto(new SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256));
		prefs = context.getSharedPreferences(prefix, Context.MODE_PRIVATE);
	}

	/**
	 * Same as the first constructor but with the caller's entity name; the file name stays the
	 * default prefix.
	 */
	public EncryptedPreferences(Context context, String entityName)
	{
		this.entityName = entityName;
		compatEntity = new Entity(entityName);
		compatCrypto = new Crypto(new SharedPrefsBackedKeyChain(context), new SystemNativeCryptoLibrary());
		entity = Entity.create(entityName);
		crypto = AndroidConceal.get().createDefaultCrypto(new SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256));
		prefs = context.getSharedPreferences(prefix, Context.MODE_PRIVATE);
	}

	public EncryptedPreferences(Context context, String entityName, String namespaceKey)
	{
		this.entityName = "";
		// A null namespaceKey keeps the default prefix; this must run before prefs is opened
		// below, because the file name is read from prefix.
		if(namespaceKey != null) this.prefix = namespaceKey;
		this.entityName = entityName;
		compatEntity = new Entity(entityName);
		compatCrypto = new Crypto(new SharedPrefsBackedKeyChain(context), new SystemNativeCryptoLibrary());
		entity = Entity.create(entityName);
		crypto = AndroidConceal.get().createDefaultCrypto(new SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256));
		prefs = context.getSharedPreferences(prefix, Context.MODE_PRIVATE);
	}

	/**
	 * Java-serializes obj; on an IOException it prints the trace and returns the empty array,
	 * which EncryptedEditor.putSerializable treats as nothing to store.
	 */
	public static byte[] serialize(Serializable obj) {
		byte data[] = new byte[0];
		ObjectOutputStream oos = null;
		ByteArrayOutputStream bos = null;
		bos = new ByteArrayOutputStream();
		try {
			oos = new ObjectOutputStream(bos);
			oos.writeObject(obj);
			data = bos.toByteArray();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			if (oos != null) {
				try {
					oos.close();
				} catch (IOException ignore) {
				}
			}
			try {
				bos.close();
			} catch(IOException ignore) {
			}
		}
		return data;
	}

	public static SharedPreferences getPrefsOf(EncryptedPreferences self) {
		return ((self.prefs));
	}

	public static Entity getEntityOf(EncryptedPreferences self)
	{return self.entity;}

	public static Crypto getCryptoOf(EncryptedPreferences self)
	{
		return self.getCrypto();
	}

	/**
	 * Reads four big-endian bytes (the ByteBuffer default), matching floatToBytes; fewer than four
	 * bytes throws BufferUnderflowException.
	 */
	public static float toFloat(byte[] b) {
		return ByteBuffer.wrap(b).getFloat();
	}

	/**
	 * Big-endian decode of the first four bytes: {0,0,1,2} gives 1*256+2 = 258. The 0xFF masks
	 * stop sign extension, so a byte of -1 adds 255, not -1.
	 */
	public static int toInt(byte[] b) {
		return b[3] & 0xFF |
				(b[2] & 0xFF) << 8 |
				(b[1] & 0xFF) << 16 |
				(b[0] & 0xFF) << 24;
	}

	/**
	 * Big-endian decode of eight bytes, the inverse of longToBytes.
	 */
	public static long toLong(byte[] bytes) {
		return ByteBuffer.wrap(bytes).getLong();
	}

	/**
	 * Inverse of serialize: it returns null when the bytes can't be read or name an unknown class,
	 * and getValue passes that null on so callers fall back.
	 */
	public static Serializable deserialize(byte data[]) {
		ObjectInputStream ois = null;
		ByteArrayInputStream bis = null;
		Serializable o = null;
		bis = new ByteArrayInputStream(data);
		try {
			ois = new ObjectInputStream(bis);
			o = (Serializable) ois.readObject();
		} catch (ClassNotFoundException | IOException e) {
			e.printStackTrace();
		} finally {
			try {
				bis.close();
			} catch(IOException ignore) {
			}
			if (ois != null) {
				try
				{
					ois.close();
				}
				catch (IOException ignore)
				{
				}
			}
		}
		return o;
	}

	/**
	 * Four big-endian bytes of the float's IEEE 754 bits.
	 */
	public static byte[] floatToBytes(float val) {
		return ByteBuffer.allocate(Float.BYTES).putFloat(val).array();
	}

	// big-endian, read back by toInt
	public static byte[] intToBytes(final int val) {
		byte[] result = new byte[4];
		// Example: 258 becomes {0,0,1,2}; for negative values the 0xFF mask drops the sign bits
		// that >> copies in.
		result[3] = (byte) (val & 0xFF);
		result[2] = (byte) ((val >> 8) & 0xFF);
		result[1] = (byte) ((val >> 16) & 0xFF);
		result[0] = (byte) ((val >> 24) & 0xFF);
		return result;
	}

	public static byte[] longToBytes(final long val) {
		return ByteBuffer.allocate(Long.BYTES).putLong(val).array();
	}

	// the put*2 methods re-store a value with the current crypto and drop the plain key
	public final void putBoolean2(String key, boolean val) {
		newEditor(true).putBoolean(key, val);
		prefs.edit().remove(key).commit();
	}

	public final void putFloat2(String key, float val) {
		newEditor(true).putFloat(key, val);
		prefs.edit().remove(key).commit();
	}

	public final void putInt2(String key, int val) {
		newEditor(true).putInt(key, val);
		prefs.edit().remove(key).commit();
	}

	public final void putLong2(String key, long val) {
		newEditor(true).putLong(key, val);
		prefs.edit().remove(key).commit();
	}

	/**
	 * Unlike the other migration writers, this one uses a default editor and then commits again
	 * explicitly before removing key.
	 */
	public final void putSerializable(String key, Serializable val) {
		newEditor().putSerializable(key, val).commit();
		prefs.edit().remove(key).commit();
	}

	public final void putString2(String key, String val) {
		newEditor(true).putString(key, val);
		prefs.edit().remove(key).commit();
	}

	public void unregisterListener(ChangeListener listener) {prefs.unregisterOnSharedPreferenceChangeListener(listener);}

	public boolean contains(String key) {
		return prefs.contains(key)
				|| prefs.contains(key + "");
	}

	/**
	 * autoCommit starts true from the field initializer, so each put commits at once.
	 */
	public EncryptedEditor newEditor()
	{
		return new EncryptedEditor();
	}

	/**
	 * With false, puts stay staged on the delegate until commit or apply is called.
	 */
	public EncryptedEditor newEditor(boolean autoCommit)
	{
		return new EncryptedEditor(autoCommit);
	}

	/**
	 * Gets a null from either read when the key is missing or decryption fails. The legacy read is
	 * tried only after the current one gives null, and a value found there is re-stored with
	 * putBoolean2. def is returned only if both reads give null.
	 */
	public boolean getBoolean(String key, boolean def) {
		Boolean ret = getValue(Boolean.class, key, true);
		if(ret == null)
		{
			ret = getValue(Boolean.class, key, false);
			if(ret != null)
			{
				putBoolean2(key, ret);
			}
		}
		return ret != null ? ret : def;
	}

	public final Crypto getCrypto()
	{
		return crypto;
	}

	/**
	 * Reads and decrypts a stored value; {@code createDeletable} selects the current
	 * crypto (true) or the legacy one (false).
	 */
	public final byte[] readEncrypted(String key, boolean createDeletable)
	{
		// Reads with the current crypto look up the key joined with DEFAULT_NAMESPACE; legacy
		// reads use key as given.
		String prefKey = createDeletable ? TextFormatter.concat(key, DEFAULT_NAMESPACE) : key;
		String s = prefs.getString(prefKey, null);
		if(s != null)
		{
			// Decoded with NO_WRAP to match the encoding every EncryptedEditor put uses.
			byte[] bytes = Base64.decode((s), Base64.NO_WRAP);
			if(bytes != null)
			{
				try {
					// The flag also picks the matching entity, so current data is never decrypted
					// with the legacy pair or the reverse.
					return createDeletable ?
							crypto.decrypt(bytes, entity) :
							compatCrypto.decrypt(bytes, compatEntity);
				} catch (KeyChainException
						|CryptoInitializationException
						|IOException e) {
					// A failed decryption is printed and becomes a null result, which the getters
					// treat as absent.
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * Picks the decoder from type. Integer, Long, Float, Boolean and String use the layouts
	 * written by EncryptedEditor, and any other type, Serializable included, goes through
	 * deserialize. Class.cast throws ClassCastException if the deserialized object is not of type.
	 */
	public final <T extends Serializable> T getValue(Class<T> type, String key, boolean createDeletable) {
		byte[] b = readEncrypted(key,createDeletable);
		if(b != null)
		{
			if (type == Integer.class) {
				return type.cast(toInt(b));
			} else if (type == Long.class) {
				return type.cast(toLong(b));
			} else if (type == Float.class) {
				return type.cast(toFloat(b));
			} else if (type == Boolean.class) {
				// Booleans are stored as one byte, 1 or 0, so any nonzero first byte reads as
				// true.
				return type.cast((b[0] != 0));
			} else if (type == String.class) {
				// Both this and putString use the platform default charset, so they round-trip
				// only under the same default.
				return type.cast(new String(b));
			} else {
				return type.cast(deserialize(b));
			}
		}
		return null;
	}

	/**
	 * Reads from one crypto only, without the fallback and migration that getObject does.
	 */
	public final Serializable readSerializable(String key, boolean createDeletable) {
		return getValue(Serializable.class, key, createDeletable);
	}

	public final Entity getEntity() {
		return entity;
	}

	/**
	 * Same current-then-legacy lookup as getBoolean, migrating through putFloat2.
	 */
	public float getFloat2(String key, float def) {
		Float ret = getValue(Float.class, key, true);
		if(ret == null)
		{
			ret = getValue(Float.class, key, false);
			if(ret != null)
			{
				putFloat2(key, ret);
			}
		}
		return ret != null ? ret : def;
	}

	/**
	 * Same lookup as getBoolean; the decoded value comes from toInt, so stored ints must be four
	 * bytes.
	 */
	public int getInt(String key, int def) {
		Integer ret = getValue(Integer.class, key, true);
		if(ret == null)
		{
			ret = getValue(Integer.class, key, false);
			if(ret != null)
			{
				putInt2(key, ret);
			}
		}
		return ret != null ? ret : def;
	}

	/**
	 * Same lookup as getBoolean, migrating through putLong2.
	 */
	public long getLong2(String key, long def) {
		Long ret = getValue(Long.class, key, true);
		if(ret == null)
		{
			ret = getValue(Long.class, key, false);
			if(ret != null)
			{
				putLong2(key, ret);
			}
		}
		return ret != null ? ret : def;
	}

	/**
	 * Unlike the other getters it takes no default: it returns null when neither crypto yields a
	 * readable object.
	 */
	public Object getObject(String key) {
		Serializable ret = getValue(Serializable.class, key, true);
		if(ret == null)
		{
			ret = getValue(Serializable.class, key, false);
			if(ret != null)
			{
				putSerializable(key, ret);
			}
		}
		return ret;
	}

	public final SharedPreferences getPrefs() {
		return prefs;
	}

	/**
	 * Same lookup as getBoolean, migrating through putString2.
	 */
	public String getString(String key, String def) {
		String ret = getValue(String.class, key, true);
		if(ret == null)
		{
			ret = getValue(String.class, key, false);
			if(ret != null)
			{
				putString2(key, ret);
			}
		}
		return ret != null ? ret : def;
	}

	public void registerListener(ChangeListener listener) {
		prefs.registerOnSharedPreferenceChangeListener(listener);
	}

	/**
	 * Gives registerListener and unregisterListener one type to accept; it adds no methods.
	 */
	public interface ChangeListener extends SharedPreferences.OnSharedPreferenceChangeListener {}

	/**
	 * An inner class, so each instance encrypts with the outer crypto and entity and writes to its
	 * own editor from the outer prefs. Each put stores the ciphertext as a NO_WRAP Base64 string
	 * and commits at once when autoCommit is set; otherwise changes wait for commit or apply.
	 */
	public class EncryptedEditor implements SharedPreferences.Editor
	{
		// indicates auto-save (sync) otherwise requires call commit explicitly
		public boolean autoCommit = true;
		/**
		 * Underlying editor; staged changes live here until commit or apply.
		 */
		public SharedPreferences.Editor delegate;

		public EncryptedEditor() {
			delegate = prefs.edit();
		}

		public EncryptedEditor(boolean autoCommit) {
			delegate = prefs.edit();
			this.autoCommit = autoCommit;
		}

		public boolean isAutoCommit() {return autoCommit;}

		@Override
		public void apply()
		{
			delegate.apply();
		}

		public SharedPreferences.Editor putSerializable(String key, Serializable val) {
			byte[] b = serialize(val);
			// An empty array means serialize failed, so nothing is written.
			if(b.length > 0) {
				try {
					b = crypto.encrypt(b, entity);
				} catch (KeyChainException | CryptoInitializationException | IOException e) {
					e.printStackTrace();
					// Null marks a failed encryption; the put is then skipped and any stored value
					// stays as it was.
					b = null;
				}
				if(b != null && b.length > 0) {
				delegate.putString(key + "", Base64.encodeToString(b, Base64.NO_WRAP));
				if(autoCommit) {delegate.commit();}
				}
			}
			return this;
		}

		public void setAutoCommit(boolean autoCommit) {this.autoCommit = autoCommit;}

		@Override
		public SharedPreferences.Editor clear() {
			delegate.clear();
			// Commits even when autoCommit is false, so a clear is never left staged.
			delegate.commit();
			return this;
		}

		@Override
		public boolean commit()
		{
			return delegate.commit();
		}

		@Override
		public SharedPreferences.Editor putBoolean(String key, boolean val)
		{
			// One byte, 1 for true, which getValue reads back as first byte nonzero.
			byte[] b = {(byte) (val ? 1 : 0)};
			try {
				b = crypto.encrypt(b, entity);
			} catch (KeyChainException | IOException | CryptoInitializationException e) {
				e.printStackTrace();
				b = null;
			}
			if(b != null) {
			delegate.putString(key + "", Base64.encodeToString(b, Base64.NO_WRAP));
			if(autoCommit) {delegate.commit();}
			}
			return this;
		}

		@Override
		public SharedPreferences.Editor putFloat(String key, float val)
		{
			byte[] b = floatToBytes(val);
			try {
				b = crypto.encrypt(b, entity);
			} catch (KeyChainException | CryptoInitializationException | IOException e) {
				e.printStackTrace();
				b = null;
			}
			if(b != null) {
			delegate.putString(key + "", Base64.encodeToString(b, Base64.NO_WRAP));
			if(autoCommit) {delegate.commit();}
			}
			return this;
		}

		@Override
		public SharedPreferences.Editor putInt(String key, int val)
		{
			// Four big-endian bytes, as toInt expects; for example 258 is stored as the encryption
			// of {0,0,1,2}.
			byte[] b = intToBytes(val);
			try {
				b = crypto.encrypt(b, entity);
			} catch (KeyChainException | CryptoInitializationException | IOException e) {
				e.printStackTrace();
				b = null;
			}
			if(b != null) {
			delegate.putString(key + "", Base64.encodeToString(b, Base64.NO_WRAP));
			if(autoCommit) {delegate.commit();}
			}
			return this;
		}

		@Override
		public SharedPreferences.Editor putLong(String key, long val)
		{
			byte[] b = longToBytes(val);
			try {
				b = crypto.encrypt(b, entity);
			} catch (KeyChainException | CryptoInitializationException | IOException e) {
				e.printStackTrace();
				b = null;
			}
			if(b != null) {
			delegate.putString(key + "", Base64.encodeToString(b, Base64.NO_WRAP));
			if(autoCommit) {delegate.commit();}
			}
			return this;
		}

		@Override
		public SharedPreferences.Editor putString(String key, String val)
		{
			// A null key is ignored; a null value removes the entry instead of writing one.
			if(key == null) {return this;}
			if(val != null) {
				byte[] b = null;
				try {
					b = crypto.encrypt(val.getBytes(), entity);
				} catch (KeyChainException
						| CryptoInitializationException | IOException e)
				{
					e.printStackTrace();
					b = null;
				}
				if(b != null) {
				delegate.putString(key + "", Base64.encodeToString(b, Base64.NO_WRAP));
				if(autoCommit) {delegate.commit();}
				}
			}
			else {
				delegate.remove(key + "");
			}
			return this;
		}

		@Override
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public SharedPreferences.Editor putStringSet(String key, Set<String> values)
		{
			if(key == null) {return this;}
			if(values != null) {
				try {
					// a new set for the encrypted values
					Set<String> encryptedValues = new HashSet<>();
					// Each element is encrypted on its own, so the stored set holds one Base64
					// ciphertext per value.
					for (String value : values)
					{
						byte[] b = crypto.encrypt(value.getBytes(), entity);
						if((b != null))
						{
						encryptedValues.add(Base64.encodeToString(b, Base64.NO_WRAP));
						}
					}
					delegate.putStringSet(key + "", encryptedValues);
					if(autoCommit) {delegate.commit();}
					return this;
				} catch (KeyChainException | CryptoInitializationException | IOException e) {
					// A failure on any element drops the whole set, so nothing is written and any
					// earlier stored set remains.
					e.printStackTrace();
				}
				return this;
			}
			// A null set removes the entry, as putString does for a null value.
			delegate.remove(key + "");
			return this;
		}

		@Override
		public SharedPreferences.Editor remove(String key)
		{
			delegate.remove(key);
			delegate.remove(key + "");
			// Commits only when autoCommit is set, unlike clear.
			if(autoCommit) {delegate.commit();}
			return this;
		}
	}
}
