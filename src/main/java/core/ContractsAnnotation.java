package core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a member of the contract DSL (ads/video/contract); kept in class files only. */
@Retention(RetentionPolicy.CLASS)
public @interface ContractsAnnotation {
}
