package com.obridex.mod.v2.events

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object Event {

    /**
     * Calls between components that hold no reference to each other: a component registers
     * itself under a [Listener] interface, and a caller gets that interface from [post] and calls
     * it. Delivery is synchronous, on the caller's thread.
     */
    object Bus {

        /**
         * Copy-on-write, so a listener may (un)register while a call is being delivered.
         */
        private val listeners = ConcurrentHashMap<Class<*>, CopyOnWriteArrayList<Any>>()

        private fun listenersOf(cls: Class<*>) = listeners.getOrPut(cls) { CopyOnWriteArrayList() }

        /**
         * Registering the same listener twice still delivers each call once.
         */
        fun <T : Listener> register(cls: Class<T>, l: T) {
            listenersOf(cls).addIfAbsent(l)
        }

        /**
         * Replaces every other listener of [cls], so only [l] (e.g. the newest activity) is called.
         */
        fun <T : Listener> registerSingle(cls: Class<T>, l: T) {
            val list = listenersOf(cls)
            synchronized(list) {
                list.clear()
                list.add(l)
            }
        }

        fun <T : Listener> unregister(cls: Class<T>, l: T) {
            listeners[cls]?.remove(l)
        }

        /**
         * Returns a proxy of [cls] whose every call goes to each listener registered at call
         * time. A call that returns a value returns the last listener's result, or the type's
         * default (false, 0, null) when nobody is registered.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : Listener> post(cls: Class<out T>): T =
            Proxy.newProxyInstance(cls.classLoader, arrayOf(cls)) { proxy, method, args ->
                if (method.declaringClass == Any::class.java) objectMethod(proxy, method, args)
                else deliver(cls, method, args)
            } as T

        inline fun <reified T : Listener> post(): T = post(T::class.java)

        private fun deliver(cls: Class<*>, method: Method, args: Array<Any?>?): Any? {
            var result = defaultOf(method.returnType)
            for (listener in listeners[cls].orEmpty()) {
                result = try {
                    method.invoke(listener, *(args ?: emptyArray()))
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
            }
            return result
        }

        /**
         * equals/hashCode/toString of the proxy itself, so it can be logged or put in a set.
         */
        private fun objectMethod(proxy: Any, method: Method, args: Array<Any?>?): Any? = when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            else -> "Event.Bus proxy of ${proxy.javaClass.interfaces.joinToString { it.name }}"
        }

        private fun defaultOf(type: Class<*>): Any? = when (type) {
            java.lang.Boolean.TYPE -> false
            java.lang.Byte.TYPE -> 0.toByte()
            java.lang.Short.TYPE -> 0.toShort()
            java.lang.Character.TYPE -> 0.toChar()
            java.lang.Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            java.lang.Float.TYPE -> 0f
            java.lang.Double.TYPE -> 0.0
            else -> null
        }
    }
}
