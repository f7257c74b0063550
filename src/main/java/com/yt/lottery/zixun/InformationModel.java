/*
 * Declares a model class that has no fields or methods.
 */
package com.yt.lottery.zixun;

public class InformationModel {
}
