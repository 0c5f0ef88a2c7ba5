/*
 * Adds nothing to NewInstanceFactory, which builds each ViewModel through its no-argument
 * constructor.
 */
package com.gartevia.sdk.model

import androidx.lifecycle.ViewModelProvider

class GlobalViewModelFactory : ViewModelProvider.NewInstanceFactory()
