/*
 * Stand-in for the Aria download library (com.arialyy), which no registry serves: the marks of the
 * download event methods of a registered listener. Only the members the app calls.
 */
package com.arialyy.annotations;

public @interface Download {
    @interface onPre {}

    @interface onWait {}

    @interface onTaskStart {}

    @interface onTaskRunning {}

    @interface onTaskComplete {}

    @interface onTaskFail {}

    @interface onTaskStop {}

    @interface onTaskResume {}

    @interface onTaskCancel {}
}
