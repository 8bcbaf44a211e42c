package com.garbenia.scanner

import dagger.hilt.android.components.ServiceComponent

/** The service component: the app injects no service, so it holds nothing. */
class ServiceComponentImpl : ServiceComponent
