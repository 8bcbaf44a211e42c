package com.garbenia.scanner.features.receive.ui
