/*
 * Turns HTTP error statuses into exceptions. The response is fetched first; any 4xx or 5xx status
 * is then mapped to a typed exception carrying both request and response, and other statuses
 * return the response untouched.
 */
package com.raldarel.android.senukai.services;

import com.raldarel.android.senukai.services.error.exceptions.ForbiddenException;
import com.raldarel.android.senukai.services.error.exceptions.InternalServerException;
import com.raldarel.android.senukai.services.error.exceptions.NotFoundException;
import com.raldarel.android.senukai.services.error.exceptions.UnauthorizedException;
import com.raldarel.android.senukai.services.error.exceptions.UnknownException;
import com.raldarel.android.senukai.services.error.exceptions.UnprocessableException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ExceptionParseInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    Response response = chain.proceed(request);

    // Integer division groups statuses by hundred: 404 / 100 is 4 and 503 / 100 is 5, so both
    // enter the inner switch, while 200 or 304 reach the default and pass.
    switch (response.code() / 100) { // i.e. 4xx, 5xx
      case 4:
      case 5:
        switch (response.code()) {
          case UnauthorizedException.CODE: throw new UnauthorizedException(request, response);
          case UnprocessableException.CODE: throw new UnprocessableException(request, response);
          case InternalServerException.CODE: throw new InternalServerException(request, response);
          case ForbiddenException.CODE: throw new ForbiddenException(request, response);
          case NotFoundException.CODE: throw new NotFoundException(request, response);
          // Any 4xx or 5xx status matching no exception's CODE lands here, so no error status
          // returns normally.
          default : throw new UnknownException(request, response);
        }
      default:
        break;
    }

    return response;
  }
}
