var omidPlaceholder=true;
