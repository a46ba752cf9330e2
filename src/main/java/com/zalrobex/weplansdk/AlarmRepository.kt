/*
 * Declares the alarm repository and a default class with no members.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface AlarmRepository

class DefaultAlarmRepository(context: Context) : AlarmRepository
