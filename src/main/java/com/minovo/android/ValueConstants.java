/*
 * Declares int constants VALUE_0 through VALUE_298, each equal to the number in its own name, so
 * every integer from 0 to 298 appears exactly once. They are laid out in rows. Moving down a
 * column, values rise by one. Across a row, each entry from the second on is 52 more than the one
 * before it. Column one runs 26 to 51, then 1 to 5, then 0, then 6 to 25. The sixth column covers
 * only 260 to 298, so the rows led by 39 through 51 hold five entries.
 */
package com.minovo.android;

/**
 * Every member is a static final int with a constant initializer, so Java inlines the values into
 * the classes that use them, and those classes must be recompiled when a value changes.
 */
public class ValueConstants {
    /**
     * First row: 26, then 52 more at each step, up to 26 + 5 × 52 = 286.
     */
    public static final int VALUE_26 = 26;
    public static final int VALUE_78 = 78;
    public static final int VALUE_130 = 130;
    public static final int VALUE_182 = 182;
    public static final int VALUE_234 = 234;
    public static final int VALUE_286 = 286;

    /**
     * Each entry here is one more than the entry directly above it, 27 through 287.
     */
    public static final int VALUE_27 = 27;
    public static final int VALUE_79 = 79;
    public static final int VALUE_131 = 131;
    public static final int VALUE_183 = 183;
    public static final int VALUE_235 = 235;
    public static final int VALUE_287 = 287;

    /**
     * Row of 28; its sixth entry is 28 + 260 = 288.
     */
    public static final int VALUE_28 = 28;
    public static final int VALUE_80 = 80;
    public static final int VALUE_132 = 132;
    public static final int VALUE_184 = 184;
    public static final int VALUE_236 = 236;
    public static final int VALUE_288 = 288;

    /**
     * All six entries leave remainder 29 when divided by 52, e.g. 237 = 4 × 52 + 29.
     */
    public static final int VALUE_29 = 29;
    public static final int VALUE_81 = 81;
    public static final int VALUE_133 = 133;
    public static final int VALUE_185 = 185;
    public static final int VALUE_237 = 237;
    public static final int VALUE_289 = 289;

    /**
     * Row of 30, ending at 290, which is 30 + 5 × 52.
     */
    public static final int VALUE_30 = 30;
    public static final int VALUE_82 = 82;
    public static final int VALUE_134 = 134;
    public static final int VALUE_186 = 186;
    public static final int VALUE_238 = 238;
    public static final int VALUE_290 = 290;

    /**
     * Row of 31; the third entry, 135, is 31 + 2 × 52.
     */
    public static final int VALUE_31 = 31;
    public static final int VALUE_83 = 83;
    public static final int VALUE_135 = 135;
    public static final int VALUE_187 = 187;
    public static final int VALUE_239 = 239;
    public static final int VALUE_291 = 291;

    /**
     * Row of 32; the entries differ from one another by multiples of 52 and end at 292.
     */
    public static final int VALUE_32 = 32;
    public static final int VALUE_84 = 84;
    public static final int VALUE_136 = 136;
    public static final int VALUE_188 = 188;
    public static final int VALUE_240 = 240;
    public static final int VALUE_292 = 292;

    /**
     * Row of 33; its fourth entry, 189, is 33 + 3 × 52.
     */
    public static final int VALUE_33 = 33;
    public static final int VALUE_85 = 85;
    public static final int VALUE_137 = 137;
    public static final int VALUE_189 = 189;
    public static final int VALUE_241 = 241;
    public static final int VALUE_293 = 293;

    /**
     * Row of 34, ending at 294 = 34 + 260.
     */
    public static final int VALUE_34 = 34;
    public static final int VALUE_86 = 86;
    public static final int VALUE_138 = 138;
    public static final int VALUE_190 = 190;
    public static final int VALUE_242 = 242;
    public static final int VALUE_294 = 294;

    /**
     * Row of 35; all six share remainder 35 mod 52, e.g. 295 = 5 × 52 + 35.
     */
    public static final int VALUE_35 = 35;
    public static final int VALUE_87 = 87;
    public static final int VALUE_139 = 139;
    public static final int VALUE_191 = 191;
    public static final int VALUE_243 = 243;
    public static final int VALUE_295 = 295;

    /**
     * Row of 36; the second entry is 88 = 36 + 52.
     */
    public static final int VALUE_36 = 36;
    public static final int VALUE_88 = 88;
    public static final int VALUE_140 = 140;
    public static final int VALUE_192 = 192;
    public static final int VALUE_244 = 244;
    public static final int VALUE_296 = 296;

    /**
     * Row of 37, ending at 297.
     */
    public static final int VALUE_37 = 37;
    public static final int VALUE_89 = 89;
    public static final int VALUE_141 = 141;
    public static final int VALUE_193 = 193;
    public static final int VALUE_245 = 245;
    public static final int VALUE_297 = 297;

    /**
     * Last six-entry row; 298 here is the largest value in the class.
     */
    public static final int VALUE_38 = 38;
    public static final int VALUE_90 = 90;
    public static final int VALUE_142 = 142;
    public static final int VALUE_194 = 194;
    public static final int VALUE_246 = 246;
    public static final int VALUE_298 = 298;

    /**
     * Rows from here hold five entries, because a sixth would be 39 + 260 = 299, above the highest
     * constant.
     */
    public static final int VALUE_39 = 39;
    public static final int VALUE_91 = 91;
    public static final int VALUE_143 = 143;
    public static final int VALUE_195 = 195;
    public static final int VALUE_247 = 247;

    /**
     * Five entries, from 40 to 40 + 4 × 52 = 248.
     */
    public static final int VALUE_40 = 40;
    public static final int VALUE_92 = 92;
    public static final int VALUE_144 = 144;
    public static final int VALUE_196 = 196;
    public static final int VALUE_248 = 248;

    /**
     * Row of 41; all five entries leave remainder 41 mod 52.
     */
    public static final int VALUE_41 = 41;
    public static final int VALUE_93 = 93;
    public static final int VALUE_145 = 145;
    public static final int VALUE_197 = 197;
    public static final int VALUE_249 = 249;

    /**
     * Row of 42, ending at 250 with no sixth entry.
     */
    public static final int VALUE_42 = 42;
    public static final int VALUE_94 = 94;
    public static final int VALUE_146 = 146;
    public static final int VALUE_198 = 198;
    public static final int VALUE_250 = 250;

    /**
     * Row of 43; 147 = 43 + 2 × 52.
     */
    public static final int VALUE_43 = 43;
    public static final int VALUE_95 = 95;
    public static final int VALUE_147 = 147;
    public static final int VALUE_199 = 199;
    public static final int VALUE_251 = 251;

    /**
     * Row of 44; its last entry is 252 = 44 + 208.
     */
    public static final int VALUE_44 = 44;
    public static final int VALUE_96 = 96;
    public static final int VALUE_148 = 148;
    public static final int VALUE_200 = 200;
    public static final int VALUE_252 = 252;

    /**
     * Row of 45, five entries from 45 to 253.
     */
    public static final int VALUE_45 = 45;
    public static final int VALUE_97 = 97;
    public static final int VALUE_149 = 149;
    public static final int VALUE_201 = 201;
    public static final int VALUE_253 = 253;

    /**
     * Row of 46; 202 = 3 × 52 + 46.
     */
    public static final int VALUE_46 = 46;
    public static final int VALUE_98 = 98;
    public static final int VALUE_150 = 150;
    public static final int VALUE_202 = 202;
    public static final int VALUE_254 = 254;

    /**
     * Row of 47; the fifth column reaches 255 here.
     */
    public static final int VALUE_47 = 47;
    public static final int VALUE_99 = 99;
    public static final int VALUE_151 = 151;
    public static final int VALUE_203 = 203;
    public static final int VALUE_255 = 255;

    /**
     * Row of 48; 100 is 48 + 52, and 256 ends the row.
     */
    public static final int VALUE_48 = 48;
    public static final int VALUE_100 = 100;
    public static final int VALUE_152 = 152;
    public static final int VALUE_204 = 204;
    public static final int VALUE_256 = 256;

    /**
     * Row of 49; its entries run from 49 to 257 in steps of 52.
     */
    public static final int VALUE_49 = 49;
    public static final int VALUE_101 = 101;
    public static final int VALUE_153 = 153;
    public static final int VALUE_205 = 205;
    public static final int VALUE_257 = 257;

    /**
     * Row of 50; 258 = 50 + 4 × 52.
     */
    public static final int VALUE_50 = 50;
    public static final int VALUE_102 = 102;
    public static final int VALUE_154 = 154;
    public static final int VALUE_206 = 206;
    public static final int VALUE_258 = 258;

    /**
     * Last five-entry row: column one ends at 51 and column five at 259.
     */
    public static final int VALUE_51 = 51;
    public static final int VALUE_103 = 103;
    public static final int VALUE_155 = 155;
    public static final int VALUE_207 = 207;
    public static final int VALUE_259 = 259;

    /**
     * Column one restarts at 1, but the next entry is 52, so the first step here is 51 rather than
     * 52. From 52 on, the steps are 52 again, up to 260.
     */
    public static final int VALUE_1 = 1;
    public static final int VALUE_52 = 52;
    public static final int VALUE_104 = 104;
    public static final int VALUE_156 = 156;
    public static final int VALUE_208 = 208;
    public static final int VALUE_260 = 260;

    /**
     * The leading 2 is followed by 53, because column two keeps counting up by one from 52.
     */
    public static final int VALUE_2 = 2;
    public static final int VALUE_53 = 53;
    public static final int VALUE_105 = 105;
    public static final int VALUE_157 = 157;
    public static final int VALUE_209 = 209;
    public static final int VALUE_261 = 261;

    /**
     * Leading 3; the other five entries equal 2 plus multiples of 52, e.g. 106 = 2 + 104.
     */
    public static final int VALUE_3 = 3;
    public static final int VALUE_54 = 54;
    public static final int VALUE_106 = 106;
    public static final int VALUE_158 = 158;
    public static final int VALUE_210 = 210;
    public static final int VALUE_262 = 262;

    /**
     * Leading 4; 55, 107, 159, 211 and 263 all leave remainder 3 mod 52.
     */
    public static final int VALUE_4 = 4;
    public static final int VALUE_55 = 55;
    public static final int VALUE_107 = 107;
    public static final int VALUE_159 = 159;
    public static final int VALUE_211 = 211;
    public static final int VALUE_263 = 263;

    /**
     * Leading 5; the other columns continue at 56, 108, 160, 212 and 264.
     */
    public static final int VALUE_5 = 5;
    public static final int VALUE_56 = 56;
    public static final int VALUE_108 = 108;
    public static final int VALUE_160 = 160;
    public static final int VALUE_212 = 212;
    public static final int VALUE_264 = 264;

    /**
     * 0 sits between 5 and 6 in column one, while column two goes on at 57, so the first step in
     * this row is 57.
     */
    public static final int VALUE_0 = 0;
    public static final int VALUE_57 = 57;
    public static final int VALUE_109 = 109;
    public static final int VALUE_161 = 161;
    public static final int VALUE_213 = 213;
    public static final int VALUE_265 = 265;

    /**
     * From 6 on, column one lines up with the others again: 58 = 6 + 52.
     */
    public static final int VALUE_6 = 6;
    public static final int VALUE_58 = 58;
    public static final int VALUE_110 = 110;
    public static final int VALUE_162 = 162;
    public static final int VALUE_214 = 214;
    public static final int VALUE_266 = 266;

    /**
     * Row of 7; all six entries leave remainder 7 mod 52.
     */
    public static final int VALUE_7 = 7;
    public static final int VALUE_59 = 59;
    public static final int VALUE_111 = 111;
    public static final int VALUE_163 = 163;
    public static final int VALUE_215 = 215;
    public static final int VALUE_267 = 267;

    /**
     * Row of 8; 268 = 8 + 5 × 52.
     */
    public static final int VALUE_8 = 8;
    public static final int VALUE_60 = 60;
    public static final int VALUE_112 = 112;
    public static final int VALUE_164 = 164;
    public static final int VALUE_216 = 216;
    public static final int VALUE_268 = 268;

    /**
     * Row of 9; the third entry is 113 = 9 + 104.
     */
    public static final int VALUE_9 = 9;
    public static final int VALUE_61 = 61;
    public static final int VALUE_113 = 113;
    public static final int VALUE_165 = 165;
    public static final int VALUE_217 = 217;
    public static final int VALUE_269 = 269;

    /**
     * Row of 10, ending at 270.
     */
    public static final int VALUE_10 = 10;
    public static final int VALUE_62 = 62;
    public static final int VALUE_114 = 114;
    public static final int VALUE_166 = 166;
    public static final int VALUE_218 = 218;
    public static final int VALUE_270 = 270;

    /**
     * Row of 11; 219 = 4 × 52 + 11.
     */
    public static final int VALUE_11 = 11;
    public static final int VALUE_63 = 63;
    public static final int VALUE_115 = 115;
    public static final int VALUE_167 = 167;
    public static final int VALUE_219 = 219;
    public static final int VALUE_271 = 271;

    /**
     * Row of 12; the second entry is 64 = 12 + 52.
     */
    public static final int VALUE_12 = 12;
    public static final int VALUE_64 = 64;
    public static final int VALUE_116 = 116;
    public static final int VALUE_168 = 168;
    public static final int VALUE_220 = 220;
    public static final int VALUE_272 = 272;

    /**
     * Row of 13; all six values share remainder 13 mod 52.
     */
    public static final int VALUE_13 = 13;
    public static final int VALUE_65 = 65;
    public static final int VALUE_117 = 117;
    public static final int VALUE_169 = 169;
    public static final int VALUE_221 = 221;
    public static final int VALUE_273 = 273;

    /**
     * Row of 14, ending at 274 = 14 + 260.
     */
    public static final int VALUE_14 = 14;
    public static final int VALUE_66 = 66;
    public static final int VALUE_118 = 118;
    public static final int VALUE_170 = 170;
    public static final int VALUE_222 = 222;
    public static final int VALUE_274 = 274;

    /**
     * Row of 15; 171 = 3 × 52 + 15.
     */
    public static final int VALUE_15 = 15;
    public static final int VALUE_67 = 67;
    public static final int VALUE_119 = 119;
    public static final int VALUE_171 = 171;
    public static final int VALUE_223 = 223;
    public static final int VALUE_275 = 275;

    /**
     * Row of 16; its sixth entry is 276.
     */
    public static final int VALUE_16 = 16;
    public static final int VALUE_68 = 68;
    public static final int VALUE_120 = 120;
    public static final int VALUE_172 = 172;
    public static final int VALUE_224 = 224;
    public static final int VALUE_276 = 276;

    /**
     * Row of 17; 121 = 17 + 2 × 52.
     */
    public static final int VALUE_17 = 17;
    public static final int VALUE_69 = 69;
    public static final int VALUE_121 = 121;
    public static final int VALUE_173 = 173;
    public static final int VALUE_225 = 225;
    public static final int VALUE_277 = 277;

    /**
     * Row of 18, from 18 to 278 in steps of 52.
     */
    public static final int VALUE_18 = 18;
    public static final int VALUE_70 = 70;
    public static final int VALUE_122 = 122;
    public static final int VALUE_174 = 174;
    public static final int VALUE_226 = 226;
    public static final int VALUE_278 = 278;

    /**
     * Row of 19; 227 = 19 + 208.
     */
    public static final int VALUE_19 = 19;
    public static final int VALUE_71 = 71;
    public static final int VALUE_123 = 123;
    public static final int VALUE_175 = 175;
    public static final int VALUE_227 = 227;
    public static final int VALUE_279 = 279;

    /**
     * Row of 20; 280 = 20 + 260.
     */
    public static final int VALUE_20 = 20;
    public static final int VALUE_72 = 72;
    public static final int VALUE_124 = 124;
    public static final int VALUE_176 = 176;
    public static final int VALUE_228 = 228;
    public static final int VALUE_280 = 280;

    /**
     * Row of 21; all six leave remainder 21 mod 52.
     */
    public static final int VALUE_21 = 21;
    public static final int VALUE_73 = 73;
    public static final int VALUE_125 = 125;
    public static final int VALUE_177 = 177;
    public static final int VALUE_229 = 229;
    public static final int VALUE_281 = 281;

    /**
     * Row of 22; the second entry is 74 = 22 + 52.
     */
    public static final int VALUE_22 = 22;
    public static final int VALUE_74 = 74;
    public static final int VALUE_126 = 126;
    public static final int VALUE_178 = 178;
    public static final int VALUE_230 = 230;
    public static final int VALUE_282 = 282;

    /**
     * Row of 23; 179 = 3 × 52 + 23.
     */
    public static final int VALUE_23 = 23;
    public static final int VALUE_75 = 75;
    public static final int VALUE_127 = 127;
    public static final int VALUE_179 = 179;
    public static final int VALUE_231 = 231;
    public static final int VALUE_283 = 283;

    /**
     * Row of 24; its last entry is 284 = 24 + 5 × 52.
     */
    public static final int VALUE_24 = 24;
    public static final int VALUE_76 = 76;
    public static final int VALUE_128 = 128;
    public static final int VALUE_180 = 180;
    public static final int VALUE_232 = 232;
    public static final int VALUE_284 = 284;

    /**
     * Final row: column one ends at 25 and column two at 77, one below the 78 that opened it.
     */
    public static final int VALUE_25 = 25;
    public static final int VALUE_77 = 77;
    public static final int VALUE_129 = 129;
    public static final int VALUE_181 = 181;
    public static final int VALUE_233 = 233;
    public static final int VALUE_285 = 285;
}
