/*
 * Declares suspend operations in compiled Kotlin form that list shopping-mall login records, look
 * them up by code or by name, and read counts, names and shop info. The two lookups take a boolean
 * includeLoginInfo whose Kotlin default is false. Callers that omit it go through the static
 * $default bridges, which substitute the default and then call the abstract method.
 * ShopLoginDefaultImpls only forwards to those bridges.
 */
package com.minovo.android.usecase.shoplogin;

import kotlin.coroutines.Continuation;

import app.entity.ShoppingMallLoginInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public interface ShopLoginDataSource {
   // Default-argument bridge: bit 2 of mask selects the default (false) for includeLoginInfo.
   static Object getDataByShopCode$default(ShopLoginDataSource source, String shopCode, boolean includeLoginInfo, Continuation continuation, int mask, Object marker) {
      // A non-null marker signals a super call, which this default-argument form rejects with
      // UnsupportedOperationException.
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDataByShopCode");
      }
      // Mask value 2 stands for the second parameter: mask 2 calls getDataByShopCode(code, false,
      // ...) whatever flag was passed, while mask 0 keeps the passed flag.
      return source.getDataByShopCode(shopCode, (mask & 2) != 0 ? false : includeLoginInfo, continuation);
   }

   // Default-argument bridge: bit 2 of mask selects the default (false) for includeLoginInfo.
   static Object getDataByShopName$default(ShopLoginDataSource source, String shopName, boolean includeLoginInfo, Continuation continuation, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDataByShopName");
      }
      // The same substitution as above, applied to the lookup by name.
      return source.getDataByShopName(shopName, (mask & 2) != 0 ? false : includeLoginInfo, continuation);
   }

   Object getAllShops(@NotNull Continuation<? super List<ShoppingMallLoginInfo>> $completion);

   Object getDataByShopCode(@NotNull String shopCode, boolean includeLoginInfo, @NotNull Continuation<? super ShoppingMallLoginInfo> $completion);

   Object getShopInfo(@NotNull String shopCode, @NotNull String folderName, @NotNull Continuation<? super Unit> $completion);

   Object getShopCount(@NotNull String shopCode, @NotNull Continuation<? super Integer> $completion);

   Object getShopName(@NotNull String shopCode, @NotNull Continuation<? super String> $completion);

   Object getDataByShopName(@NotNull String shopName, boolean includeLoginInfo, @NotNull Continuation<? super ShoppingMallLoginInfo> $completion);

   /**
    * A static holder that lets Java-style callers reach the bridges; each method passes all its
    * arguments through unchanged.
    */
   final class ShopLoginDefaultImpls {
      public static Object getDataByShopCode$default(ShopLoginDataSource source, String shopCode, boolean includeLoginInfo, Continuation continuation, int mask, Object marker) {
         return ShopLoginDataSource.getDataByShopCode$default(source, shopCode, includeLoginInfo, continuation, mask, marker);
      }

      public static Object getDataByShopName$default(ShopLoginDataSource source, String shopName, boolean includeLoginInfo, Continuation continuation, int mask, Object marker) {
         return ShopLoginDataSource.getDataByShopName$default(source, shopName, includeLoginInfo, continuation, mask, marker);
      }
   }
}
