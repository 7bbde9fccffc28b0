package com.raldarel.android.senukai.services;

import com.raldarel.android.senukai.services.error.exceptions.ForbiddenException;
import com.raldarel.android.senukai.services.error.exceptions.InternalServerException;
import com.raldarel.android.senukai.services.error.exceptions.NotFoundException;
import com.raldarel.android.senukai.services.error.exceptions.UnauthorizedException;
import com.raldarel.android.senukai.services.error.exceptions.UnknownException;
import com.raldarel.android.senukai.services.error.exceptions.UnprocessableException;

import java.io.IOException;

import lf.a0_2;
import lf.e0_2;
import lf.v_2;

/**
 * Turns every 4xx and 5xx response into a typed exception, so callers never get an error status as
 * a normal result; other codes pass through.
 */
public class ExceptionParseInterceptor implements v_2 {
  @Override
  public e0_2 intercept(v_2.a_2 chain) throws IOException {
    a0_2 request = chain.request();
    e0_2 response = chain.a(request);

    // Integer division groups codes by hundreds, e.g. 404 / 100 = 4 and 503 / 100 = 5.
    switch (response.o / 100) { // i.e. 4xx, 5xx
      case 4:
      case 5:
        switch (response.o) {
          case 401: throw new UnauthorizedException(request, response);
          case 422: throw new UnprocessableException(request, response);
          case 500: throw new InternalServerException(request, response);
          case 403: throw new ForbiddenException(request, response);
          case 404: throw new NotFoundException(request, response);
          // Any other error code, such as 400 or 503, becomes UnknownException.
          default : throw new UnknownException(request, response);
        }
      default:
        break;
    }

    return response;
  }
}
