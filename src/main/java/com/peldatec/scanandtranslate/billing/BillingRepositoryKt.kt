/*
 * Defines the product ids that toPurchaseModel branches on, plus a twelve-hour interval in
 * milliseconds.
 */
@file:JvmName("BillingRepositoryKt")

package com.peldatec.scanandtranslate.billing

const val LIFETIME_ID = "iprecognition"

const val ONE_MONTH_SUB_ID = "1.month"

const val ONE_YEAR_SUB_ID = "1.year"

private const val MIN_TIME_REQUIRED_FOR_UPDATE_REQUEST = 12 * 60 * 60 * 1000L
