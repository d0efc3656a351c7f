/*
 * Defines the actions for reading alarms. EmptyAlarmReadAction is a stateless placeholder.
 * ChangeAlarmReadFlag carries one alarm number and compares, hashes and prints by mNo alone, so
 * two actions holding the same number are equal.
 */
package com.minovo.android.act.main.alarm.viewmodel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 알람 읽기 Action 객체
 */
public interface AlarmReadAction {

    public static final class EmptyAlarmReadAction implements AlarmReadAction {

        /**
         * Shared instance; the public constructor still allows others, and these compare by
         * identity because equals is not overridden.
         */
        @NotNull
        public static final EmptyAlarmReadAction INSTANCE = new EmptyAlarmReadAction();

        public EmptyAlarmReadAction() {
        }

    }


    public static final class ChangeAlarmReadFlag implements AlarmReadAction {

        public final int mNo;

        public ChangeAlarmReadFlag(int no) {
            this.mNo = no;
        }

        /**
         * Bit 0 of mask keeps the current mNo: on a flag holding 3, mask 1 with no 5 yields 3,
         * while mask 0 yields 5. The last argument is ignored.
         */
        public static ChangeAlarmReadFlag copy$default(ChangeAlarmReadFlag flag, int no, int mask, Object unused) {
            int newNo = (mask & 1) != 0 ? flag.mNo : no;
            return flag.copy(newNo);
        }

        public final int getNo() {
            return mNo;
        }

        /**
         * Returns the same value as getNo.
         */
        public final int component1() {
            return mNo;
        }

        @NotNull
        public final ChangeAlarmReadFlag copy(int no) {
            return new ChangeAlarmReadFlag(no);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ChangeAlarmReadFlag)) {
                return false;
            } else {
                ChangeAlarmReadFlag o = (ChangeAlarmReadFlag) other;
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
            return "ChangeAlarmReadFlag(mNo=" + this.mNo + ")";
        }
    }

}
