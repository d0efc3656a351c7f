// Stand-in for naver nam-core's com.naver.ads.network.RequestState (not on Maven Central).
package com.naver.ads.network

enum class RequestState { IDLE, RUNNING, FINISHED }
