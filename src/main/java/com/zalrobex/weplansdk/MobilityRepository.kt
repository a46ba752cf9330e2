/*
 * The mobility repository type, with no members to call.
 */
package com.zalrobex.weplansdk

interface MobilityRepository
