// Stand-in for naver nam-core's HTTP method enum (com.naver.ads.network.raw.HttpMethod; not on Maven Central), under the name the code imports.
package net.jalvovia

enum class HttpMethod { GET, POST }
