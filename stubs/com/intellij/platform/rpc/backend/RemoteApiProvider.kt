// Stand-in for the IDE backend's RPC, whose Sink keeps the remote APIs.
package com.intellij.platform.rpc.backend

interface RemoteApiProvider {
  fun Sink.remoteApis()

  class Sink {
    val apis = HashMap<Class<*>, Any>()

    fun <T : Any> remoteApi(descriptor: Class<T>, implementation: () -> T) {
      apis[descriptor] = implementation()
    }
  }
}
