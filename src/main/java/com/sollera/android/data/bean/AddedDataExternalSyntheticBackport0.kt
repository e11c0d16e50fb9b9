package com.sollera.android.data.bean
