/*
 * Defines the UI events for the alarm screen: a stateless empty event, a title refresh carrying a
 * page index, and a read-flag change carrying an alarm number. Each of the two carrying types is a
 * value object whose equality, hash and text come from its single int field.
 */
package com.minovo.android.act.main.alarm.viewmodel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AlarmUiEvent {

	/**
	 * 아무 이벤드 도 없을 경우 사용
	 */
	public static final class EmptyAlarmUiEvent implements AlarmUiEvent {

		/**
		 * Shared instance; other instances made through the public constructor are compared by
		 * identity.
		 */
		@NotNull
		public static final EmptyAlarmUiEvent INSTANCE = new EmptyAlarmUiEvent();

		public EmptyAlarmUiEvent() {
		}

	}

	/**
	 * 알람 화면 페이지 알람 타이틀 갱신
	 */
	public static final class RefreshAlarmTitleEvent implements AlarmUiEvent {

		/**
		 * Page whose title is to be refreshed; no range check is made here.
		 */
		public final int mPageIndex;

		public RefreshAlarmTitleEvent(int pageIndex) {
			this.mPageIndex = pageIndex;
		}

		/**
		 * Bit 0 of mask keeps the current index: on an event holding 0, mask 1 with pageIndex 2
		 * returns 0, while mask 0 returns 2. The last argument is ignored.
		 */
		public static RefreshAlarmTitleEvent copy$default(RefreshAlarmTitleEvent event, int pageIndex, int mask, Object unused) {
			int newPageIndex = (mask & 1) != 0 ? event.mPageIndex : pageIndex;
			return event.copy(newPageIndex);
		}

		public final int getPageIndex() {
			return mPageIndex;
		}

		public final int component1() {
			return mPageIndex;
		}

		@NotNull
		public final RefreshAlarmTitleEvent copy(int pageIndex) {
			return new RefreshAlarmTitleEvent(pageIndex);
		}

		@Override
		public boolean equals(@Nullable Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof RefreshAlarmTitleEvent)) {
				return false;
			} else {
				RefreshAlarmTitleEvent o = (RefreshAlarmTitleEvent) other;
				return this.mPageIndex == o.mPageIndex;
			}
		}

		@Override
		public int hashCode() {
			return Integer.hashCode(this.mPageIndex);
		}

		@NotNull
		@Override
		public String toString() {
			// The text uses the label RefreshAlarmTitle rather than the class name.
			return "RefreshAlarmTitle(pageIndex=" + this.mPageIndex + ")";
		}
	}


	public static final class ChangeAlarmReadFlagEvent implements AlarmUiEvent {

		public final int mNo;

		public ChangeAlarmReadFlagEvent(int no) {
			this.mNo = no;
		}

		/**
		 * Same mask rule as above: bit 0 set keeps the existing mNo, and bit 0 clear takes no.
		 */
		public static ChangeAlarmReadFlagEvent copy$default(ChangeAlarmReadFlagEvent event, int no, int mask, Object unused) {
			int newNo = (mask & 1) != 0 ? event.mNo : no;
			return event.copy(newNo);
		}

		public final int getNo() {
			return mNo;
		}

		public final int component1() {
			return mNo;
		}

		@NotNull
		public final ChangeAlarmReadFlagEvent copy(int no) {
			return new ChangeAlarmReadFlagEvent(no);
		}

		@Override
		public boolean equals(@Nullable Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof ChangeAlarmReadFlagEvent)) {
				return false;
			} else {
				ChangeAlarmReadFlagEvent o = (ChangeAlarmReadFlagEvent) other;
				return this.mNo == o.mNo;
			}
		}

		@Override
		public int hashCode() {
			return Integer.hashCode(this.mNo);
		}

		@NotNull
		@Override
		public String toString() {
			// Prints the same text as AlarmReadAction.ChangeAlarmReadFlag with an equal number,
			// yet instances of the two types are never equal to each other.
			return "ChangeAlarmReadFlag(mNo=" + this.mNo + ")";
		}
	}

}
