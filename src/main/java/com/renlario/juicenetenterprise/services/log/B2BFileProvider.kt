/*
 * FileProvider subclass with no members of its own, so FileProvider supplies all of its behaviour.
 */
package com.renlario.juicenetenterprise.services.log

import androidx.core.content.FileProvider

class B2BFileProvider : FileProvider()
