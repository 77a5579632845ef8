/*
 * Declares an empty open class that other classes may extend.
 */
package com.beldavik.app.di

open class WifiSetupStep
