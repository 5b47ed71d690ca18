/*
 * Same screen and behaviour as task_view, under a separate activity class.
 */
package com.dralanor.download.howtodownloadadharcard.Activity_wk;

public class task_view_fb extends task_view {
}
