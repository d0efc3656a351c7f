/*
 * Groups integer resource identifiers by resource kind into nested holder classes, so other code
 * names a drawable, style, boolean, string or view id through a field instead of a literal. The
 * fields are static but not final, so each use reads the field's current value at run time.
 */
package com.moloco.sdk;

public final class AppResourceIds {
	public static final class DrawableIds {
		public static int drawable1 = 0x7f0801b7;
		public static int drawable2 = 0x7f0802b9;
		public static int drawable3 = 0x7f0802ba;
		public static int drawable4 = 0x7f0802bb;
		public static int drawable5 = 0x7f0802bc;
		public static int drawable6 = 0x7f0802bd;
		public static int drawable7 = 0x7f0803a1;
		public static int drawable8 = 0x7f08047b;
		public static int drawable9 = 0x7f08047c;
		public static int drawable10 = 0x7f08047d;
		public static int drawable11 = 0x7f08047e;
		public static int drawable12 = 0x7f08047f;
		public static int drawable13 = 0x7f080480;
		public static int drawable14 = 0x7f080481;
		/**
		 * Read, together with drawable16 below, by NativeVideoMuteButton as the two images passed
		 * to the mute button.
		 */
		public static int drawable15 = 0x7f080482;
		public static int drawable16 = 0x7f080483;
		public static int drawable17 = 0x7f080484;
		public static int drawable18 = 0x7f080485;
	}

	public static final class StyleIds {
		public static int style = 0x7f14015f;
	}

	public static final class BoolIds {
		public static int bool = 0x7f050006;
	}

	public static final class StringIds {
		public static int string1 = 0x7f130079;
		public static int string2 = 0x7f13007a;
		public static int string3 = 0x7f1301bf;
	}

	public static final class IdIds {
		public static int id = 0x7f0a06b5;
	}
}
