/*
 * Event types for the alarm item view model: three stateless singletons and OnRefreshMenu, which
 * carries a pageIndex and an mNo. OnRefreshMenu compares, hashes and prints by those two values,
 * and copy$default builds a copy where masked fields come from an existing event.
 */
package com.minovo.android.act.main.alarm.viewpager.item.viewmodel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FentaTecEvent {
   /**
    * The singleton events keep Object's identity equality, so checks must compare against INSTANCE
    * rather than a newly built object.
    */
   public static final class RefreshData implements FentaTecEvent {
      @NotNull
      public static final RefreshData INSTANCE;

      static {
         RefreshData event = new RefreshData();
         INSTANCE = event;
      }
   }

   public static final class ShowLoading implements FentaTecEvent {
      @NotNull
      public static final ShowLoading INSTANCE;

      static {
         ShowLoading event = new ShowLoading();
         INSTANCE = event;
      }
   }

   public static final class HideLoading implements FentaTecEvent {
      @NotNull
      public static final HideLoading INSTANCE;

      static {
         HideLoading event = new HideLoading();
         INSTANCE = event;
      }
   }

   public static final class OnRefreshMenu implements FentaTecEvent {
      public final int pageIndex;
      public final int mNo;

      public OnRefreshMenu(int pageIndex, int mNo) {
         this.pageIndex = pageIndex;
         this.mNo = mNo;
      }

      public final int getPageIndex() {
         return this.pageIndex;
      }

      public final int getMNo() {
         return this.mNo;
      }

      public final int component1() {
         return this.pageIndex;
      }

      public final int component2() {
         return this.mNo;
      }

      @NotNull
      public final FentaTecEvent.OnRefreshMenu copy(int pageIndex, int mNo) {
         return new FentaTecEvent.OnRefreshMenu(pageIndex, mNo);
      }

      // Values whose bit is set in the mask are taken from the given event.
      public static FentaTecEvent.OnRefreshMenu copy$default(FentaTecEvent.OnRefreshMenu event, int pageIndex, int mNo, int mask, Object unused) {
         // Example: for an event (1, 9), copy$default(event, 4, 0, 2, null) keeps pageIndex 4 and
         // takes mNo 9, giving OnRefreshMenu(4, 9); mask 3 would give (1, 9).
         if ((mask & 1) != 0) {
            pageIndex = event.pageIndex;
         }

         if ((mask & 2) != 0) {
            mNo = event.mNo;
         }

         return event.copy(pageIndex, mNo);
      }

      @Override
      @NotNull
      public String toString() {
         // For (2, 5) this yields OnRefreshMenu(pageIndex=2, mNo=5).
         StringBuilder builder = (new StringBuilder()).append("OnRefreshMenu(pageIndex=");
         builder.append(this.pageIndex);
         builder.append(", mNo=");
         builder.append(this.mNo);
         builder.append(')');
         return builder.toString();
      }

      @Override
      public int hashCode() {
         int pageIndexHash = Integer.hashCode(this.pageIndex);
         int mNoHash = Integer.hashCode(this.mNo);
         // Example: (2, 5) hashes to 2 * 31 + 5 = 67; equal events always hash alike since both
         // methods use the same two fields.
         return pageIndexHash * 31 + mNoHash;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof OnRefreshMenu)) {
            return false;
         } else {
            FentaTecEvent.OnRefreshMenu event = (FentaTecEvent.OnRefreshMenu)other;
            if (this.pageIndex != event.pageIndex) {
               return false;
            } else {
               return this.mNo == event.mNo;
            }
         }
      }
   }
}
