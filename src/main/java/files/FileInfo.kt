package files

/** Reply of the version check (checkFiles.jsp); no caller reads its fields. */
class FileInfo
